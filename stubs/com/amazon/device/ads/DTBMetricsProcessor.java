// Stand-in for Amazon APS's metrics processor (com.amazon.device.ads.DTBMetricsProcessor): keeps what it would send.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBMetricsProcessor {
    public final List<Object> pending = new ArrayList<>();

    /** Queues the metrics. */
    public static void a(DTBMetricsProcessor processor, List metrics) {
        processor.pending.addAll(metrics);
    }
}
