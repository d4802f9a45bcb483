package com.ixvonix.lib;

import java.io.File;

/**
 * Whether a path names a file that is there to be read.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static boolean isValid(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }
}
