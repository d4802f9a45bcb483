package com.ixvonix.lib;

import android.content.Context;

/**
 * Context checks made before showing dialogs or starting image loads.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    /** False for a null context and for a finishing or destroyed activity. */
    public static boolean isValidContext(Context context) {
        return ContextUtils.isValidContext(context);
    }
}
