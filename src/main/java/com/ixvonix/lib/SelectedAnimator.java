package com.ixvonix.lib;

import android.view.View;

/**
 * Run after a delay: clears a view's selected state.
 */
public final class SelectedAnimator implements Runnable {
    private final View view;
    private final int kind;

    public SelectedAnimator(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setSelected(false);
    }
}
