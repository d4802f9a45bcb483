package com.ixvonix.lib;

import android.content.res.Resources;

/**
 * Display metrics helpers.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** Converts dp to pixels with the display density of the system resources. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
