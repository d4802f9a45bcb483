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

    /**
     * The folder {@code name} inside the app's cache: the external cache while external storage
     * is mounted, else the internal one.
     */
    public static File getDiskCacheDir(android.content.Context context, String name) {
        File base = null;
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            base = context.getExternalCacheDir();
        }
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, name);
    }
}
