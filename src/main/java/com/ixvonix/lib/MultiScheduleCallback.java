package com.ixvonix.lib;

import android.util.Log;

import com.google.android.datatransport.TransportScheduleCallback;

/**
 * Told whether a transport event was scheduled. Kind 15: a session event; a failure is logged.
 */
public final class MultiScheduleCallback implements TransportScheduleCallback {
    public final int kind;

    public MultiScheduleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSchedule(Exception error) {
        if (error != null) {
            Log.e("EventGDTLogger", "Error logging Session Event to transport", error);
        }
    }
}
