// Stand-in for Smaato's thread helpers (com.smaato.sdk.core.util.Threads): the bodies it runs on the main thread.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Threads {
    private Threads() {
    }

    /** Stores the supplied value and releases the waiting thread. */
    public static void d(AtomicReference result, NullableSupplier supplier, CountDownLatch latch) {
        try {
            result.set(supplier.get());
        } finally {
            latch.countDown();
        }
    }

    /** Stores the supplied value and marks it done; the waiter is woken through the flag's monitor. */
    public static void b(AtomicReference result, Supplier supplier, AtomicBoolean done) {
        result.set(supplier.get());
        synchronized (done) {
            done.set(true);
            done.notifyAll();
        }
    }
}
