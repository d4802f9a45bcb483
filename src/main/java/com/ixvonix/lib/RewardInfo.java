package com.ixvonix.lib;

import com.norsalix.art.activity.Merchandise;

/** What a store's reward video pays: the merchandise handed back to the screen that opened the store. */
public final class RewardInfo {
    public final Merchandise merchandise;

    public RewardInfo(Merchandise merchandise) {
        this.merchandise = merchandise;
    }
}
