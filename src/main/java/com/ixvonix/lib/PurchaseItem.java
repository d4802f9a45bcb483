package com.ixvonix.lib;

import com.norsalix.art.activity.Merchandise;

/** A product the diamond shop buys: its id, its type ("inapp" or "subs") and the merchandise it pays out. */
public final class PurchaseItem {
    public final String sku;
    public final String type;
    public final Merchandise merchandise;

    public PurchaseItem(String sku, String type, Merchandise merchandise) {
        this.sku = sku;
        this.type = type;
        this.merchandise = merchandise;
    }
}
