package com.ixvonix.lib;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Named timing traces: start(name) marks the start, stop(name) logs the time since then and
 * drops the mark. Stopping a trace that was never started does nothing.
 */
public final class PerformanceTracer {
    private static final Map<String, Long> startTimes = new HashMap<>();

    private PerformanceTracer() {
    }

    public static synchronized void start(String name) {
        startTimes.put(name, SystemClock.elapsedRealtime());
    }

    public static synchronized long stop(String name) {
        Long start = startTimes.remove(name);
        if (start == null) {
            return -1L;
        }
        long elapsed = SystemClock.elapsedRealtime() - start;
        Log.d("PerformanceTracer", name + " took " + elapsed + " ms");
        return elapsed;
    }
}
