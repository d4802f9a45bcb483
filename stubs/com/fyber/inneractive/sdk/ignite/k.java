// Stand-in for the Fyber Ignite SDK's logger (com.fyber.inneractive.sdk.ignite.k): debug and warning lines to the Android log.
package com.fyber.inneractive.sdk.ignite;

import android.util.Log;

public class k {
    public void d(String format, Object... args) {
        Log.d("Ignite", String.format(format, args));
    }

    public void w(String format, Object... args) {
        Log.w("Ignite", String.format(format, args));
    }
}
