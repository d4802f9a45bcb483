package com.facebook.internal;

import android.view.MotionEvent;
import android.view.View;

/**
 * The app's touch listener of several views, chosen by kind. Kind 2 (the constellations reward
 * animation) and kind 8 (the painting screen's loading overlay) take every touch, so nothing
 * under the view reacts while it shows.
 */
public final class P implements View.OnTouchListener {
    public final int kind;

    public P(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2:
            case 8:
                return true;
            default:
                throw new IllegalStateException("P kind " + kind);
        }
    }
}
