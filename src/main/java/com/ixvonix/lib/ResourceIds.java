package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

/**
 * The toast helper's holder as the screens touch it before a toast (the compiled code reads one of
 * its fields first): the default toast duration, the id and state it starts from, and a short
 * toast of a text.
 */
public final class ResourceIds {
    /** Toast.LENGTH_SHORT. */
    public static final int defaultDuration = Toast.LENGTH_SHORT;
    /** No text resource. */
    public static final int defaultId = 0;
    /** No toast showing. */
    public static final int state = 0;

    private ResourceIds() {
    }

    public static Toast makeToast(Context context, CharSequence text) {
        return Toast.makeText(context, text, defaultDuration);
    }
}
