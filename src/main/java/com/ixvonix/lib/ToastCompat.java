package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

/** {@link ToastMaker} under the name the debug and link handlers use. */
public final class ToastCompat {
    private ToastCompat() {
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return ToastMaker.makeText(context, resId, duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration, int defaults) {
        return ToastMaker.makeText(context, text, duration, defaults);
    }
}
