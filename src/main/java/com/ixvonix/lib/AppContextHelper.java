package com.ixvonix.lib;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The application context for code that runs without one at hand (preferences, caches).
 */
public final class AppContextHelper {
    private AppContextHelper() {
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
