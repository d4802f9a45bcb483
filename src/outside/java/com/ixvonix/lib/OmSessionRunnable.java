/*
 * Runnable that, when run, calls one of five static methods on DtbOmSdkSessionManager with the
 * stored manager, chosen by the action code given at construction.
 */
package com.ixvonix.lib;

import com.amazon.device.ads.DtbOmSdkSessionManager;

public final class OmSessionRunnable implements Runnable {
    public final int action;
    public final DtbOmSdkSessionManager manager;

    /**
     * The argument order is manager then action code, the reverse of the field order.
     */
    public OmSessionRunnable(DtbOmSdkSessionManager dtbOmSdkSessionManager, int i) {
        this.action = i;
        this.manager = dtbOmSdkSessionManager;
    }

    @Override
    public final void run() {
        int i = this.action;
        DtbOmSdkSessionManager dtbOmSdkSessionManager = this.manager;
        // 0 calls h, 1 calls e, 2 calls a, 3 calls b, and any other value calls g.
        switch (i) {
            case 0:
                DtbOmSdkSessionManager.h(dtbOmSdkSessionManager);
                return;
            case 1:
                DtbOmSdkSessionManager.e(dtbOmSdkSessionManager);
                return;
            case 2:
                DtbOmSdkSessionManager.a(dtbOmSdkSessionManager);
                return;
            case 3:
                DtbOmSdkSessionManager.b(dtbOmSdkSessionManager);
                return;
            default:
                DtbOmSdkSessionManager.g(dtbOmSdkSessionManager);
                return;
        }
    }
}
