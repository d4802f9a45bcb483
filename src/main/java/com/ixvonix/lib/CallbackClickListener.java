/*
 * Runs a callback on each click when its kind is 0.
 */
package com.ixvonix.lib;

import android.view.View;

/**
 * Click listener. Kind 0: runs the callback on each click.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Invokable callback;

    public CallbackClickListener(int kind, Invokable callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                callback.invoke();
                return;
            default:
                // Any other kind throws IllegalStateException on the first click rather than at
                // construction.
                throw new IllegalStateException("CallbackClickListener kind " + kind);
        }
    }
}
