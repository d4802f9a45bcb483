package com.ixvonix.lib;

/**
 * A list row's native ad slot: {@link #adListener} hears its ad's load (AdListenerWrapper kind
 * 10 passes the loads on to it after the outer listener).
 */
public final class ListItemAdHolder {
    public AdListener adListener;

    public ListItemAdHolder(AdListener adListener) {
        this.adListener = adListener;
    }
}
