/*
 * Runnable that makes one of three static calls on a stored ad object with its ad unit id, chosen
 * by action: 0 calls c, 1 calls h, and any other value calls f.
 */
package com.ixvonix.lib;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdTask implements Runnable {

    public final MaxFullscreenAdImpl adImpl;

    public final String adUnitId;
    public final int action;

    public FullscreenAdTask(MaxFullscreenAdImpl maxFullscreenAdImpl, String str, int i) {
        this.action = i;
        this.adImpl = maxFullscreenAdImpl;
        this.adUnitId = str;
    }

    @Override
    public void run() {
        int i = this.action;
        if (i == 0) {
            MaxFullscreenAdImpl.c(this.adImpl, this.adUnitId);
        } else if (i == 1) {
            MaxFullscreenAdImpl.h(this.adImpl, this.adUnitId);
        } else {
            MaxFullscreenAdImpl.f(this.adImpl, this.adUnitId);
        }
    }
}
