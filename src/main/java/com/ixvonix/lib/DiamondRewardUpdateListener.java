package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.AchievementActivity;

import kotlin.jvm.internal.Ref;

/**
 * Moves the achievements screen's "+n" diamond notice with its animator (0 to 1): it rises 80dp,
 * shrinks to 60% and fades out. The refs keep the last fraction, scale and rise and the full rise.
 */
public final class DiamondRewardUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Ref.FloatRef fraction;
    private final Ref.FloatRef scale;
    private final AchievementActivity activity;
    private final Ref.FloatRef translation;
    private final Ref.FloatRef translationEnd;

    public DiamondRewardUpdateListener(Ref.FloatRef fraction, Ref.FloatRef scale, AchievementActivity activity,
                                       Ref.FloatRef translation, Ref.FloatRef translationEnd) {
        this.fraction = fraction;
        this.scale = scale;
        this.activity = activity;
        this.translation = translation;
        this.translationEnd = translationEnd;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (translationEnd.element == 0F) {
            translationEnd.element = -DisplayUtils.dpToPx(80.0F);
        }
        fraction.element = (Float) animation.getAnimatedValue();
        scale.element = 1.0F - 0.4F * fraction.element;
        translation.element = translationEnd.element * fraction.element;
        View notice = activity.getTvDiamondRewardNotifyView();
        notice.setScaleX(scale.element);
        notice.setScaleY(scale.element);
        notice.setTranslationY(translation.element);
        notice.setAlpha(1.0F - fraction.element);
    }
}
