package com.ixvonix.lib;

/** Product ids of the promotion stores' offers. */
public final class PromoProducts {
    private PromoProducts() {
    }

    /** The unlimited-hints offer of the promotion stores. */
    public static String getPromoPriceProductId() {
        return "29.99usd_unlimitedhints";
    }
}
