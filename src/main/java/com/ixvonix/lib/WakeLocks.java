package com.ixvonix.lib;

import com.google.android.gms.stats.WakeLock;

import java.util.concurrent.TimeUnit;

/**
 * The one wake lock held while a message intent is being delivered to the messaging service,
 * made on first use under `lock`. An acquire times out after a minute if no release comes.
 */
public final class WakeLocks {
    private WakeLocks() {
    }

    public static final Object lock = new Object();
    public static WakeLock wakeLock;
    public static final long acquireTimeout = TimeUnit.MINUTES.toMillis(1);

    /** Releases the lock taken for an intent marked as holding one, and drops the mark. */
    public static void completeWakefulIntent(android.content.Intent intent) {
        synchronized (lock) {
            if (wakeLock != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                wakeLock.release();
            }
        }
    }
}
