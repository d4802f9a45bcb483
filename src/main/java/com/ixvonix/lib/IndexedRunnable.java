package com.ixvonix.lib;

import com.norsalix.art.view.LibraryDoubleHintsView;

/**
 * Delayed work whose kind picks the action. Kind 20: a LibraryDoubleHintsView that has been
 * loading for its delay slides out.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((LibraryDoubleHintsView) target).hide();
                return;
            default:
                throw new IllegalStateException("IndexedRunnable kind " + kind);
        }
    }
}
