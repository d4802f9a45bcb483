package com.ixvonix.lib;

import java.io.File;

/**
 * A stored cache entry: its key and the file holding its data.
 */
public final class CacheEntry {
    public final String key;
    public final File file;

    public CacheEntry(String key, File file) {
        this.key = key;
        this.file = file;
    }
}
