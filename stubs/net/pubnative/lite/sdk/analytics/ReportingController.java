// Stand-in for HyBid's reporting controller (net.pubnative.lite.sdk.analytics.ReportingController): keeps what it reports.
package net.pubnative.lite.sdk.analytics;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

import java.util.ArrayList;
import java.util.List;

public class ReportingController {
    public final List<ReportingEvent> events = new ArrayList<>();
    public final List<ReportingTracker> trackers = new ArrayList<>();

    /** Keeps the tracker. */
    public static void a(ReportingController controller, ReportingTracker tracker) {
        controller.trackers.add(tracker);
    }

    /** Keeps the event. */
    public static void b(ReportingController controller, ReportingEvent event) {
        controller.events.add(event);
    }
}
