package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.ModuleEventFinishActivity;

/**
 * A screen's animation step, chosen by kind.
 */
public final class ActivityValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Object activity;
    private final int kind;

    public ActivityValueUpdateListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 3: {
                // Module event gift bounce: it rises and stretches from its squashed 0.9 as the value goes to 1.
                ModuleEventFinishActivity screen = (ModuleEventFinishActivity) activity;
                float value = (Float) animation.getAnimatedValue();
                float lift = 24f * screen.getResources().getDisplayMetrics().density;
                screen.ivGift.setTranslationY(-lift * value);
                screen.ivGift.setScaleY(0.9f + 0.1f * value);
                break;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
