package com.ixvonix.lib;

import android.content.res.Resources;

/**
 * Screen-size helpers.
 */
public final class DebugFlags {
    private DebugFlags() {
    }

    /** Converts dp to pixels with the display density of the system resources. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
