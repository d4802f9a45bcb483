package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Configuration;

/** Screen class of the device, for choosing how many columns a grid shows. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** A tablet: the smallest screen side is at least 600dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A tablet held in landscape. */
    public static boolean isLandscapeTablet(Context context) {
        return isTablet(context)
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
