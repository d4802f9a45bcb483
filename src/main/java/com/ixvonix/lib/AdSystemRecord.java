package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The installed ad system: the application context its counters are kept with, and the last load
 * state reported for each ad placement.
 */
public final class AdSystemRecord {
    /** The context the ad counters (show frequency) are stored with. */
    public final Context target;

    /** Last load state and message per placement id. */
    public final Map<String, LoadState> states = new LinkedHashMap<>();
    public final Map<String, String> messages = new LinkedHashMap<>();

    public AdSystemRecord(Context context) {
        this.target = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Records a placement's load state in the installed record, if there is one. */
    public static void report(String placementId, LoadState state, String message) {
        AdSystemRecord record = AdSystemRegistry.current;
        if (record == null || placementId == null) {
            return;
        }
        record.states.put(placementId, state);
        record.messages.put(placementId, message);
        Log.d("AdSystem", placementId + " " + state + (message != null ? ": " + message : ""));
    }
}
