package com.ixvonix.lib;

import com.norsalix.art.request.ReportEventApi;

/** Hands out the event-report API (the one ReportApiHolder builds) for the periodic counter report. */
public final class ReportServiceHolder {
    public static final ReportServiceHolder instance = new ReportServiceHolder();

    private ReportServiceHolder() {
    }

    public ReportEventApi getService() {
        synchronized (ReportApiHolder.lock) {
            return (ReportEventApi) ReportApiHolder.api.getValue();
        }
    }
}
