package com.ixvonix.lib;

import android.view.View;

/**
 * A delayed job on a view, picked by kind. Kind 12 hides the view (the home screen's collect
 * star, once its animation has played).
 */
public final class ViewTaskRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewTaskRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                view.setVisibility(View.GONE);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
