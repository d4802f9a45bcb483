package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

/**
 * The app's second event sink next to Firebase Analytics: Facebook App Events (the other event
 * SDK the app ships). Events are dropped, with a log line, while that SDK is not initialised.
 */
public final class TokenTracker {
    private TokenTracker() {
    }

    public static void logEvent(Bundle params, String eventName) {
        Context context = AppContextHelper.getContext();
        if (context == null) {
            Log.w("TokenTracker", "no context, dropped " + eventName);
            return;
        }
        try {
            AppEventsLogger.newLogger(context).logEvent(eventName, params);
        } catch (RuntimeException e) {
            Log.w("TokenTracker", "dropped " + eventName + ": " + e.getMessage());
        }
    }

    /** Reports a milestone under its token's name. */
    public static void reportToken(TrackToken token) {
        logEvent(new Bundle(), token.name());
    }
}
