package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves a flying coin along a straight line from its start to its end point (window
 * coordinates, x then y) as the animator's value goes from 0 to 1.
 */
public final class CoinFlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final View coin;
    public final int[] start;
    public final int[] end;

    public CoinFlyUpdateListener(ValueAnimator animator, View coin, int[] start, int[] end) {
        this.animator = animator;
        this.coin = coin;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        coin.setX(start[0] - coin.getWidth() / 2f + (end[0] - start[0]) * fraction);
        coin.setY(start[1] - coin.getHeight() / 2f + (end[1] - start[1]) * fraction);
    }
}
