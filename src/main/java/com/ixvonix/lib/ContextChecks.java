package com.ixvonix.lib;

import android.content.Context;

/**
 * Context checks made before starting image loads.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    /** False for a null context and for a finishing or destroyed activity. */
    public static boolean isAlive(Context context) {
        return ContextUtils.isValidContext(context);
    }
}
