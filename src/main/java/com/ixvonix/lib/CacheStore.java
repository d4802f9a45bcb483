package com.ixvonix.lib;

import java.io.File;

/**
 * A cache of files in one folder, one file per key. Reads and commits lock on the store.
 */
public final class CacheStore {
    public final File directory;

    public CacheStore(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    /** The file that holds (or will hold) the entry of a key. */
    public File fileFor(String key) {
        return new File(directory, key);
    }

    /** The entry stored under a key, or null when there is none. */
    public synchronized CacheEntry get(String key) {
        File file = fileFor(key);
        return file.isFile() ? new CacheEntry(key, file) : null;
    }
}
