package com.ixvonix.lib;

import android.view.View;

/**
 * A layout step posted to a view. Kind 19: the text column of a native banner that landscape
 * narrowed to a 50dp strip has no room, so it is hidden once laid out.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            view.setVisibility(View.GONE);
        }
    }
}
