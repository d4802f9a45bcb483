package com.norsalix.art;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work off the main thread (database, server stand-in, Glide, ads) in real time, up to a bound generous for a
 * cold first run (first use of Glide, fonts, the server stand-in). A run that passes ends as soon as its condition
 * holds; one that does not ends at the bound, and the caller's own assertion says what is missing.
 */
public final class Waits {
    /** The real time a wait may take. */
    private static final long BOUND_MILLIS = 30_000;

    private Waits() {
    }

    /** When a wait that starts now gives up (for loops that do more than run the main looper each round). */
    public static long deadline() {
        return System.currentTimeMillis() + BOUND_MILLIS;
    }

    /** Whether a wait given {@link #deadline()} may go on. */
    public static boolean before(long deadline) {
        return System.currentTimeMillis() < deadline;
    }

    /** Runs the main looper, with a short real pause for other threads each round, until the condition holds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = deadline();
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && before(end)) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper for a fixed real time, for an outcome that must not come (nothing to wait for holds then)
     * or work that can't be observed from the test.
     */
    public static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; before(end); ) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
