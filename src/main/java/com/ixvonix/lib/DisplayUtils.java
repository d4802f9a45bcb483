package com.ixvonix.lib;

import android.content.res.Resources;

/**
 * Screen unit conversions with the display density of the device.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
