package com.ixvonix.lib;

/** Asked to refresh what it shows; force also reloads what is cached. */
public interface RefreshCallback {
    void onRefresh(boolean force);
}
