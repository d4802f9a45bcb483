package com.ixvonix.lib;

import android.os.Bundle;

/** Logs an analytics event that carries a single string parameter. */
public final class TrackingHelper {
    private TrackingHelper() {
    }

    public static void logParam(String key, String value, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        EventTracker.log(bundle, eventName);
    }
}
