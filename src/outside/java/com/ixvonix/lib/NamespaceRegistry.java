/*
 * Shared registry of reference-counted entries keyed by namespace, guarded by one static lock.
 * Releasing an entry lowers its count and, when the count reaches zero, closes the entry's parts
 * and removes it from the map.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

public abstract class NamespaceRegistry {
    public static final Object lock = new Object();
    public static final LinkedHashMap instances = new LinkedHashMap();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Drops one reference to the namespace and tears it down once nothing holds it.
    public static void release(String namespace) {
        // Locks nest as registry, then counter, then cache. An unknown namespace does nothing.
        synchronized (NamespaceRegistry.lock) {
            LinkedHashMap entries = NamespaceRegistry.instances;
            NamespaceEntry entry = (NamespaceEntry) entries.get(namespace);
            if (entry != null) {
                RefCounter counter = entry.refCounter;
                synchronized (counter.lock) {
                    // The count never goes below zero and is not touched once closed. A count of 2
                    // becomes 1 and the entry stays; a later release gives 0 and tears it down.
                    if (!counter.closed) {
                        int count = counter.count;
                        if (count != 0) {
                            count--;
                            counter.count = count;
                        }
                    }
                }
                RefCounter counter2 = entry.refCounter;
                int remaining;
                synchronized (counter2.lock) {
                    // A closed counter reads as zero, so it too leads to teardown.
                    remaining = !counter2.closed ? counter2.count : 0;
                }
                if (remaining == 0) {
                    entry.refCounter.close();
                    entry.worker.stop();
                    MemoryCache cache = entry.cache;
                    synchronized (cache.lock) {
                        ((LinkedHashMap) cache.entries).clear();
                    }
                    entry.store.close();
                    entry.listeners.release();
                    entry.observers.dispose();
                    entries.remove(namespace);
                }
            }
        }
    }
}
