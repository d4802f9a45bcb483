/*
 * Packages a view and a Runnable so that a static routine chosen by mode can later be called with
 * both.
 */
package com.ixvonix.lib;

public final class ViewRunnableTask implements Runnable {
    public final com.applovin.impl.adview.g view;
    public final Runnable task;
    public final int mode;

    public ViewRunnableTask(com.applovin.impl.adview.g g, Runnable runnable, int n) {
        this.mode = n;
        this.view = g;
        this.task = runnable;
    }

    @Override
    public final void run() {
        // Mode 1 has its own case, and mode 0 falls through past the switch to the final call. Any
        // other mode takes the default branch written first.
        switch (this.mode) {
            default: {
                com.applovin.impl.r1.i(this.view, this.task);
                return;
            }
            case 1: {
                com.applovin.impl.r1.d(this.view, this.task);
                return;
            }
            case 0:
        }
        com.applovin.impl.r1.m(this.view, this.task);
    }
}
