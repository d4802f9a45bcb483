/*
 * Packs a controller and a mode into a Runnable. When run, it calls one of three static routines
 * on that controller: mode 0 and mode 1 each select their own routine, and any other mode selects
 * the third.
 */
package com.ixvonix.lib;

public final class ActionTask implements Runnable {
    public final int mode;
    public final com.applovin.impl.z0 target;

    public ActionTask(com.applovin.impl.z0 controller, int n) {
        this.mode = n;
        this.target = controller;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                com.applovin.impl.z0.i(this.target);
                return;
            }
            case 1: {
                com.applovin.impl.z0.f(this.target);
                return;
            }
        }
        com.applovin.impl.z0.d(this.target);
    }
}
