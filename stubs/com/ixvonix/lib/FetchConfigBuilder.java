// Stand-in for Fetch2's logger (the name the merged code gives it): errors go to the Android log.
package com.ixvonix.lib;

import android.util.Log;

public class FetchConfigBuilder {
    public void e(Throwable error, String message) {
        Log.e("Fetch", message, error);
    }

    public void d(String message) {
        Log.d("Fetch", message);
    }

    public void debug(String message) {
        d(message);
    }
}
