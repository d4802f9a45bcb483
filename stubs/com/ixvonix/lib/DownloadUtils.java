// Stand-in for Fetch2's file and timing helpers.
package com.ixvonix.lib;

import java.io.File;
import java.io.IOException;

public final class DownloadUtils {
    private DownloadUtils() {
    }

    /** The file at the path, created (with its folders) if it does not exist yet. */
    public static File getFile(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
        return file;
    }

    /** Whether at least intervalMs milliseconds lie between the two nano times. */
    public static boolean hasIntervalElapsed(long startNanos, long nowNanos, long intervalMs) {
        return (nowNanos - startNanos) / 1_000_000L >= intervalMs;
    }
}
