package com.ixvonix.lib;

import com.norsalix.art.view.KeepPaintingView;

/**
 * Delayed work on a view, chosen by kind. Kind 5: slides a KeepPaintingView out again.
 */
public final class ViewActionRunnable implements Runnable {
    public final Object view;
    public final int kind;

    public ViewActionRunnable(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                KeepPaintingView.hideView((KeepPaintingView) view);
                return;
            default:
                throw new IllegalStateException("ViewActionRunnable kind " + kind);
        }
    }
}
