package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Checks whether a context may still start UI work such as an image load.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** False for a null context and for an activity (also behind wrappers) that is finishing or destroyed. */
    public static boolean isValidContext(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** Whether Glide may start a load for this context (the same liveness check). */
    public static boolean isValidForGlide(Context context) {
        return isValidContext(context);
    }
}
