package com.ixvonix.lib;

import com.norsalix.art.model.EventReport;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's one event reporter, under the names its callers read it by, and the state of the
 * event report the reporter keeps: click counters, the time of the last upload, whether events
 * also go to the report server (a debug switch, off unless set) and the user id sent with them.
 */
public final class AnalyticsHolder {
    public static final EventReporter reporter = new EventReporter(0);
    public static final EventReporter instance = reporter;
    public static final EventLogger logger = reporter;
    public static final EventLogger eventLogger = reporter;

    public static final EventReport eventReport = new EventReport();
    public static long lastUploadTime;
    public static boolean isEventReportEnabled;
    public static final Lazy<String> reportUserId = LazyKt.lazy(DeviceIdHelper::getDeviceId);

    private AnalyticsHolder() {
    }
}
