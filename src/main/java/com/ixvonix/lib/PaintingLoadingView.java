/*
 * Drives the loading overlay of a painting screen on top of the state kept by
 * LoadingAnimationItem. bindViews looks up the overlay views once and resets them to hidden.
 * showLoading reveals them and schedules a delayed task, setProgressPercent updates the percentage
 * text and the Lottie progress, and hideLoading hides the text and stops the animation. The
 * animating flag is shared by showLoading and hideLoading, so the one-time show setup runs again
 * only after a hide.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.activity.BaseActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.LoadingAnimationItem;

public final class PaintingLoadingView extends LoadingAnimationItem {
    public View borderView;

    public PaintingLoadingView() {
        setCanHideLoading(false);
    }

    public final void bindViews(BaseActivity activity) {
        // The initialized flag makes the view lookups happen only once; later calls go straight to
        // the visibility reset below.
        if (!getInitialized()) {
            setInitialized(true);
            setTvLoading((TextView) activity.findViewById(ViewIdRes.tv_loading));
            // Some views are resolved by resource name at runtime through getIdentifier, which
            // yields 0 when the package has no such id.
            setLavLoading((LottieAnimationView) activity.findViewById(ResourceUtils.getIdentifier(activity.getResources(), "la_anim", "id", activity.getPackageName())));
            setPbLoading((ProgressBar) activity.findViewById(ResourceUtils.getIdentifier(activity.getResources(), "pb_loading", "id", activity.getPackageName())));
            setIvLoadingImage((ImageView) activity.findViewById(ViewIdRes.iv_loading_image));
            setCvLoadingImage((CardView) activity.findViewById(ViewIdRes.cv_loading_image));
            setTvLoadingImage((TextView) activity.findViewById(ResourceUtils.getIdentifier(activity.getResources(), "tv_loading_image", "id", activity.getPackageName())));
            setIvProcessCursor((ImageView) activity.findViewById(ResourceUtils.getIdentifier(activity.getResources(), "iv_pr_cursor", "id", activity.getPackageName())));
        }
        // Visibility 8 is View.GONE; this reset runs on every call, even when the views were bound
        // earlier.
        View tvLoading = getTvLoading();
        if (tvLoading != null) {
            tvLoading.setVisibility(8);
        }
        View cvLoadingImage = getCvLoadingImage();
        if (cvLoadingImage != null) {
            cvLoadingImage.setVisibility(8);
        }
        ImageView ivLoadingImage = getIvLoadingImage();
        if (ivLoadingImage != null) {
            ivLoadingImage.setVisibility(8);
        }
        LottieAnimationView lavLoading = getLavLoading();
        if (lavLoading != null) {
            // Lets the animation play through its full 0 to 1 range.
            lavLoading.setMaxProgress(1.0f);
        }
        // Looked up again on every call, outside the initialized guard.
        this.borderView = activity.findViewById(ViewIdRes.v_border);
    }

    public final void showLoading(BaseActivity activity) {
        // Only the first call after construction or after hideLoading runs this setup, where 0 is
        // View.VISIBLE; repeat calls only re-show the Lottie view and the ad tips.
        if (!isAnimating()) {
            setAnimating(true);
            View pbLoading = getPbLoading();
            if (pbLoading != null) {
                pbLoading.setVisibility(0);
            }
            // The preview card and image appear only while the stop count is zero.
            if (getOnStopCount() == 0) {
                View cvLoadingImage = getCvLoadingImage();
                if (cvLoadingImage != null) {
                    cvLoadingImage.setVisibility(0);
                }
                ImageView ivLoadingImage = getIvLoadingImage();
                if (ivLoadingImage != null) {
                    ivLoadingImage.setVisibility(0);
                }
            }
            // A Handler built without a Looper binds to the calling thread's Looper, so this must
            // run on a thread that has one. The task fires after getDefaultLoadingTime()
            // milliseconds.
            new Handler().postDelayed(new DelayedTaskRunnable(this, 12), getDefaultLoadingTime());
        }
        View lavLoading = getLavLoading();
        if (lavLoading != null) {
            lavLoading.setVisibility(0);
        }
        // The ad tip shows only on a PaintingTaskActivity whose intent carries the unlock extra; a
        // missing extra reads as -1 and keeps the tip hidden.
        if (((activity instanceof PaintingTaskActivity) ? (PaintingTaskActivity) activity : null) != null && activity.getIntent().getIntExtra("extra_show_unlock_ad_on_loading", -1) != -1) {
            View view = (AppCompatTextView) ((PaintingTaskActivity) activity).findViewById(ViewIdRes.tv_ad_tips);
            if (view != null) {
                view.setVisibility(0);
            }
        }
    }

    public final void hideLoading() {
        // Clearing the flag lets the next showLoading repeat its setup; the progress bar, card and
        // image keep their current visibility.
        setAnimating(false);
        View tvLoading = getTvLoading();
        if (tvLoading != null) {
            tvLoading.setVisibility(8);
        }
        LottieAnimationView lavLoading = getLavLoading();
        if (lavLoading != null) {
            lavLoading.cancelAnimation();
        }
    }

    /**
     * i is a percentage: for 45 the text shows the n_percentage string filled with 45, and the
     * Lottie progress becomes 0.45.
     */
    public final void setProgressPercent(int i) {
        TextView tvLoading = getTvLoading();
        if (tvLoading != null) {
            tvLoading.setVisibility(0);
            tvLoading.setText(tvLoading.getContext().getString(StringRes.n_percentage, Integer.valueOf(i)));
        }
        LottieAnimationView lavLoading = getLavLoading();
        if (lavLoading != null) {
            lavLoading.setProgress(i / 100.0f);
        }
    }
}
