package com.ixvonix.lib;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The watch-an-ad unlock dialog of an event task (arguments "preview_url", "task_id",
 * "task_type"): the task's preview and a watch button. A click shows the rewarded ad when it is
 * loaded (it loads and plays through {@link #showRewardedAd}); otherwise {@link #onNotLoaded}
 * hears the task id. Either way the dialog closes. {@link #unlockListener} hears the task id once
 * the reward is earned.
 */
public final class RewardAdDialog extends DialogFragment {
    public EventTaskLoader unlockListener;
    public EventTaskLoader onNotLoaded;

    /** The rewarded place the dialog plays (the one it asks whether an ad is loaded). */
    public final AdController adShowController = AdControllerFactory.create();
    public final AdController rewardedAd = adShowController;

    public View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) DisplayUtils.dpToPx(16f);
        column.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.watch_ad_dialog_title);
        column.addView(title);
        ImageView preview = new ImageView(inflater.getContext());
        int size = (int) DisplayUtils.dpToPx(200f);
        column.addView(preview, new LinearLayout.LayoutParams(size, size));
        Bundle args = getArguments();
        String previewUrl = args != null ? args.getString("preview_url") : null;
        if (previewUrl != null && ContextUtils.isValidContext(inflater.getContext())) {
            Glide.with(this).load(previewUrl).into(preview);
        }
        Button watch = new Button(inflater.getContext());
        watch.setText(R.string.watch_ad_dialog_watch);
        column.addView(watch);
        root.addView(column);
        ProgressBar loading = new ProgressBar(inflater.getContext());
        loading.setVisibility(View.GONE);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = loading;
        watch.setOnClickListener(v -> {
            String taskId = args != null ? args.getString("task_id") : null;
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                    new RewardAdClickAction(this, taskId, loading, null), 3);
        });
        return root;
    }

    /** Loads the ad (if needed) and shows it on the dialog's activity. */
    public void showRewardedAd() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        adShowController.load(activity, new AdListenerWrapper(17, this, activity));
    }

    /** The ad could not play: the loading view goes. */
    public static void handleFailure(RewardAdDialog dialog) {
        if (dialog.loadingView != null) {
            dialog.loadingView.setVisibility(View.GONE);
        }
    }
}
