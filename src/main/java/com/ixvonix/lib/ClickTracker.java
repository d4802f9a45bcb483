package com.ixvonix.lib;

import android.util.SparseIntArray;

/** Counts the user's taps by kind (3: a picture in the gallery) for this run of the app. */
public final class ClickTracker {
    private static final SparseIntArray counts = new SparseIntArray();

    private ClickTracker() {
    }

    public static synchronized void track(int kind) {
        counts.put(kind, counts.get(kind) + 1);
    }
}
