package com.ixvonix.lib;

/**
 * A list item's native ad slot: {@link #adListener} hears its ad's load (AdListenerWrapper kind
 * 9 passes the loads on to it after the outer listener).
 */
public final class ItemAdHolder {
    public AdListener adListener;

    public ItemAdHolder(AdListener adListener) {
        this.adListener = adListener;
    }
}
