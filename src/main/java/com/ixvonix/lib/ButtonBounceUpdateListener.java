package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The coin bonus screen's double-reward bounce: moves the reward amount (cl_double_reward_amount)
 * between its rest position and the raised one as the animator's value goes 0 → 1 → 0.
 */
public final class ButtonBounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Activity activity;
    public final float restY;
    public final float raisedY;

    public ButtonBounceUpdateListener(Activity activity, float restY, float raisedY) {
        this.activity = activity;
        this.restY = restY;
        this.raisedY = raisedY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View amount = activity.findViewById(R.id.cl_double_reward_amount);
        if (amount != null) {
            float value = (Float) animation.getAnimatedValue();
            amount.setY(restY + (raisedY - restY) * value);
        }
    }
}
