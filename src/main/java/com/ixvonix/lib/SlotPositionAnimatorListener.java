/*
 * On every animation frame, finds which child of the container sits at the moving image's current
 * x position and passes that child's SlotItem tag to the helper's selection method, so the
 * selection follows the image.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class SlotPositionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SlotAnimationHelper host;
    public final ImageView imageView;
    public final ViewGroup container;

    public SlotPositionAnimatorListener(SlotAnimationHelper helper, ImageView imageView, ViewGroup viewGroup) {
        this.host = helper;
        this.imageView = imageView;
        this.container = viewGroup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        KotlinChecks.checkParameterNotNull(valueAnimator, "it");
        // The float x is truncated toward zero before the lookup, so 120.7 becomes 120.
        int x = (int) this.imageView.getX();
        ViewGroup viewGroup = this.container;
        this.host.getClass();
        View child = SlotAnimationHelper.findChildAt(x, viewGroup);
        if (child != null) {
            Object tag = child.getTag();
            // A child whose tag is not a SlotItem passes null to applySelection.
            SlotAnimationHelper.applySelection(tag instanceof SlotItem ? (SlotItem) tag : null, viewGroup);
        }
    }
}
