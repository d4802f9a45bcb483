package com.ixvonix.lib;

/**
 * Marks a call's result as deliberately unused.
 */
public final class CallResults {
    private CallResults() {
    }

    public static void consume(boolean result) {
        // The result is not needed; taking it here keeps the call's intent visible.
    }
}
