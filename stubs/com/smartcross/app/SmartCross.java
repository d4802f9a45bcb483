// Stand-in for the SmartCross push/cross-promotion client: holds its configuration, sends no pushes.
package com.smartcross.app;

import android.content.Context;

import com.ixvonix.lib.PushConfig;

public final class SmartCross {
    private static final PushConfig config = new PushConfig();
    private static Context context;

    private SmartCross() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public static PushConfig getConfigInstance() {
        return config;
    }
}
