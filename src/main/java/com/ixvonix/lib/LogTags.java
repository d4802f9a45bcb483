package com.ixvonix.lib;

import android.util.Log;

/**
 * The log level the app's own messages are written at.
 */
public final class LogTags {
    public static final int level = Log.INFO;

    private LogTags() {
    }
}
