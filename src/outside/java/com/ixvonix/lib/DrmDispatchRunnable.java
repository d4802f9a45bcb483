/*
 * Defers one call on a DRM event dispatcher for a given listener, so it can be posted to run
 * later. run picks one of four static EventDispatcher methods from type, passing both captured
 * objects.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmDispatchRunnable implements Runnable {
    public final int type;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmDispatchRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                DrmSessionEventListener.EventDispatcher.a(dispatcher, listener);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.e(dispatcher, listener);
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher.d(dispatcher, listener);
                return;
            // Every type other than 0, 1 and 2, such as 3 or -1, takes this branch.
            default:
                DrmSessionEventListener.EventDispatcher.b(dispatcher, listener);
                return;
        }
    }
}
