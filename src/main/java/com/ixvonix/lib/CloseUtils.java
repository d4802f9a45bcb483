package com.ixvonix.lib;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream, logging instead of throwing when closing fails.
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
