package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** A flying coin shows when its flight starts and is taken off the screen when it lands. */
public final class CoinFlyListener extends AnimatorListenerAdapter {
    public final View shown;
    public final View removed;

    public CoinFlyListener(View shown, View removed) {
        this.shown = shown;
        this.removed = removed;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        shown.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (removed.getParent() instanceof ViewGroup) {
            ((ViewGroup) removed.getParent()).removeView(removed);
        }
    }
}
