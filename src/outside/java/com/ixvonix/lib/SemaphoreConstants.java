/*
 * Holds shared settings for a coroutine semaphore, created once in the static initializer.
 * maxSpinCycles and segmentSize are read through SystemProps.intProp from the
 * kotlinx.coroutines.semaphore properties, passing 100 and 16 respectively. It also builds four
 * named markers: PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package com.ixvonix.lib;

public abstract class SemaphoreConstants {

    public static final FetchConfigBuilder brokenState;

    public static final FetchConfigBuilder cancelledState;
    public static final int maxSpinCycles;

    public static final FetchConfigBuilder permitState;
    public static final int segmentSize;

    public static final FetchConfigBuilder takenState;

    static {
        int spinCycles;
        int size;
        spinCycles = SystemProps.intProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
        maxSpinCycles = spinCycles;
        permitState = new FetchConfigBuilder("PERMIT", 11);
        takenState = new FetchConfigBuilder("TAKEN", 11);
        brokenState = new FetchConfigBuilder("BROKEN", 11);
        cancelledState = new FetchConfigBuilder("CANCELLED", 11);
        size = SystemProps.intProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
        segmentSize = size;
    }
}
