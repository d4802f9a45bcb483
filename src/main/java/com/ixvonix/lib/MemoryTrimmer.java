package com.ixvonix.lib;

import android.content.Context;

/** Static entry to {@link MemoryTrimHandler}, called from the application's onTrimMemory. */
public final class MemoryTrimmer {
    public static final MemoryTrimHandler handler = new MemoryTrimHandler();

    private MemoryTrimmer() {
    }

    public static void trim(Context context) {
        handler.trim(context);
    }
}
