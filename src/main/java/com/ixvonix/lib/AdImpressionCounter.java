package com.ixvonix.lib;

/** Counts the banner-slot ads shown in this process. */
public final class AdImpressionCounter {
    private static int count;

    private AdImpressionCounter() {
    }

    public static synchronized void increment() {
        count++;
    }

    public static synchronized int getCount() {
        return count;
    }
}
