package com.ixvonix.lib;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONObject;

import java.util.List;

/**
 * Answer to a crash-report upload, one behaviour per kind. Kind 1: when the server confirms
 * ("success": true), the uploaded reports are deleted; otherwise they stay for the next upload.
 */
public final class CrashReportUploadCallback implements GraphRequest.Callback {
    public final List<?> reports;
    public final int kind;

    public CrashReportUploadCallback(List<?> reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (kind != 1) {
            throw new IllegalStateException("No callback known for CrashReportUploadCallback kind " + kind);
        }
        try {
            JSONObject body = response.getJSONObject();
            if (response.getError() == null && body != null && body.getBoolean("success")) {
                for (Object report : reports) {
                    ((InstrumentData) report).clear();
                }
            }
        } catch (Exception e) {
            // A malformed answer keeps the reports for the next try.
        }
    }
}
