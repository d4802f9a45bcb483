package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener chosen by kind.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    private final int kind;

    public ConsumeTouchListener(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                // A loading overlay: it swallows every touch so nothing beneath reacts.
                return true;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
