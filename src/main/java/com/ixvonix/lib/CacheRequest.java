package com.ixvonix.lib;

import java.io.File;

/**
 * A write into the cache store: the data goes to a temporary file, and complete(true) puts it in
 * place as the entry of the key, complete(false) throws it away. Only the first complete counts.
 */
public final class CacheRequest {
    public final Object store;
    public final Object entry;
    private final File tempFile;
    private boolean done;

    public CacheRequest(CacheStore store, CacheKeyHolder entry, File tempFile) {
        this.store = store;
        this.entry = entry;
        this.tempFile = tempFile;
    }

    public void complete(boolean success) {
        synchronized (store) {
            if (done) {
                return;
            }
            done = true;
            File target = ((CacheStore) store).fileFor(((CacheKeyHolder) entry).key);
            if (success && tempFile.isFile()) {
                target.delete();
                tempFile.renameTo(target);
            } else {
                tempFile.delete();
            }
        }
    }
}
