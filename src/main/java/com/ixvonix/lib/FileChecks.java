package com.ixvonix.lib;

/**
 * File checks.
 */
public final class FileChecks {
    private FileChecks() {
    }

    /** True when path names an existing file or folder; false for null. */
    public static boolean exists(String path) {
        return FileUtils.exists(path);
    }
}
