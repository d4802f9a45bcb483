package com.ixvonix.lib;

import android.util.Log;

/** Debug log of ad requests, shows and failures, written when {@link DebugFlags#enabled} is set. */
public final class DebugLog {
    public static final String TAG = "AdDebug";

    private DebugLog() {
    }

    /** An ad request went out; {@code ad} is the format and ad id. */
    public static void logLoad(String ad) {
        Log.d(TAG, "load " + ad);
    }

    /** An ad was shown. */
    public static void logShow(String ad) {
        Log.d(TAG, "show " + ad);
    }

    /** An ad load failed. */
    public static void print(String ad) {
        Log.d(TAG, "fail " + ad);
    }
}
