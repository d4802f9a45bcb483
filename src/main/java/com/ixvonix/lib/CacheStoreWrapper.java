package com.ixvonix.lib;

import android.content.Context;

import java.io.File;

/**
 * The app's cache store in its cache folder, with a flag the owner sets on building it.
 */
public final class CacheStoreWrapper {
    public final CacheStore store;
    public final boolean flag;

    public CacheStoreWrapper(Context context, boolean flag) {
        this.store = new CacheStore(new File(context.getCacheDir(), "cache_store"));
        this.flag = flag;
    }
}
