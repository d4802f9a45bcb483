/*
 * Builds a ranking banner from one layout. A background image and the title, subtitle, update-time
 * and time text views are exposed as fields for callers to fill. The constructor also decodes two
 * mask drawables and rounds their corners with a 10 dp radius, with the two corner flags swapped
 * between left and right. It sets the rounded copies as the backgrounds of the left and right mask
 * images. The class has no setters, so nothing changes after construction except through the
 * public views.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.BitmapUtils;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.KotlinIntrinsics;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankingBannerView extends ConstraintLayout {


    /**
     * Exposed so callers can set the banner picture; this class never changes it.
     */
    @NotNull
    public final AppCompatImageView backgroundView;
    @NotNull
    public final AppCompatTextView titleView;
    @NotNull
    public final AppCompatTextView subtitleView;
    @NotNull
    public final AppCompatTextView updateTimeView;
    /**
     * This class sets no text on any of the four text views; callers fill them.
     */
    @NotNull
    public final AppCompatTextView timeView;

    public RankingBannerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // Attached to this view, so the lookups below search the inflated children. Each id must
        // be present or its non-null check fails.
        LayoutInflater.from(context).inflate(R.layout.layout_ranking_banner, this, true);
        View findViewById = this.findViewById(R.id.iv_bg);

        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_bg)");
        this.backgroundView = (AppCompatImageView) findViewById;
        findViewById = this.findViewById(com.applovin.mediation.adapters.bigo.R.id.iv_icon);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_icon)");
        AppCompatImageView icon = (AppCompatImageView) findViewById;
        findViewById = this.findViewById(com.applovin.mediation.adapters.bigo.R.id.tv_title);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_title)");
        this.titleView = (AppCompatTextView) findViewById;
        findViewById = this.findViewById(R.id.tv_subtitle);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_subtitle)");
        this.subtitleView = (AppCompatTextView) findViewById;
        findViewById = this.findViewById(R.id.tv_update_time);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_update_time)");
        this.updateTimeView = (AppCompatTextView) findViewById;
        findViewById = this.findViewById(R.id.tv_time);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_time)");
        this.timeView = (AppCompatTextView) findViewById;
        findViewById = this.findViewById(R.id.iv_mask_left);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_mask_left)");
        AppCompatImageView left = (AppCompatImageView) findViewById;
        findViewById = this.findViewById(R.id.iv_mask_right);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_mask_right)");
        AppCompatImageView right = (AppCompatImageView) findViewById;
        Bitmap leftMaskBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_ranking_mask_left);
        KotlinIntrinsics.checkNotNullExpressionValue(leftMaskBitmap, "leftMaskBitmap");
        // The 10 dp radius is converted to pixels for this screen. The rounded result is the
        // bitmap kept, and the decoded source is recycled next, so roundCorners must return a
        // separate bitmap and the source must not be used afterwards.
        Bitmap bitmap = BitmapUtils.roundCorners(leftMaskBitmap, DisplayUtils.dpToPx(10.0F), true, false, 56);
        leftMaskBitmap.recycle();
        // Wrapping the bitmap with this view's resources gives the drawable the display's density.
        left.setBackground(new BitmapDrawable(this.getResources(), bitmap));
        Bitmap rightMaskBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_ranking_mask_right);
        KotlinIntrinsics.checkNotNullExpressionValue(rightMaskBitmap, "rightMaskBitmap");
        // Same steps as for the left mask, with the two corner flags reversed.
        Bitmap mirror = BitmapUtils.roundCorners(rightMaskBitmap, DisplayUtils.dpToPx(10.0F), false, true, 52);
        rightMaskBitmap.recycle();
        right.setBackground(new BitmapDrawable(this.getResources(), mirror));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports the touch like the other views, then returns the normal dispatch result.
        DetectTouchUtils.viewOnTouch("bolts", RankingBannerView.this, ev);
        boolean r = super.dispatchTouchEvent(ev);
        return r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean isAnalyticsOpen = false;
        if (!isAnalyticsOpen)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else
            setMeasuredDimension(0, 0);
    }
}
