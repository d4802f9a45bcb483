package com.ixvonix.lib;

import com.norsalix.art.model.LoadingAnimationItem;

/**
 * Work posted for later, chosen by kind. Kind 12: the loading overlay has shown for its shortest
 * time, so it may be hidden now (a hide that waited runs).
 */
public final class DelayedTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((LoadingAnimationItem) target).onLoadingTimeUp();
                return;
            default:
                throw new IllegalStateException("DelayedTaskRunnable kind " + kind);
        }
    }
}
