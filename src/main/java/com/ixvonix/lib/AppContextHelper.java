package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;

/** The application context taken from {@link ApplicationHolder}; null before the application has started. */
public final class AppContextHelper {
    private AppContextHelper() {
    }

    public static Context getContext() {
        Application app = ApplicationHolder.app;
        if (app == null) {
            return null;
        }
        Context context = app.getApplicationContext();
        return context != null ? context : app;
    }
}
