package com.facebook.internal;

import android.view.View;

import com.ixvonix.lib.Invokable;
import com.norsalix.art.view.ConstellationsStarView;

/**
 * The app's click listener of several views, chosen by kind. Kind 14: a click on the
 * constellations star button runs the button's listener.
 */
public final class S implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public S(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 14: {
                Invokable listener = ((ConstellationsStarView) target).getListener();
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }
            default:
                throw new IllegalStateException("S kind " + kind);
        }
    }
}
