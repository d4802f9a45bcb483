package com.ixvonix.lib;

import java.io.File;

/**
 * File helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True when path names an existing file or folder; false for null. */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
