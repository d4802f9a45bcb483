/*
 * Runnable that defers one of two static calls on the stored owner and task: mode 0 calls C0.c,
 * and any other mode calls C0.b.
 */
package com.ixvonix.lib;

public final class InMobiTaskRunner implements Runnable {
    public final int mode;
    public final com.inmobi.media.Ba task;
    public final com.inmobi.media.C0 owner;

    public InMobiTaskRunner(com.inmobi.media.C0 owner, com.inmobi.media.Ba task, int i) {
        this.mode = i;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.inmobi.media.C0.c(owner, task);
                return;
            default:
                com.inmobi.media.C0.b(owner, task);
                return;
        }
    }
}
