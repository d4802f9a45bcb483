/*
 * Deletes each listed file or folder, emptying a folder depth-first before the folder itself; the
 * result of each delete is ignored.
 */
package com.ixvonix.lib;

import java.io.File;
import java.util.List;

/**
 * Deletes crash report files and folders.
 */
public final class ReportFiles {
    private ReportFiles() {
    }

    public static void deleteAll(List<File> files) {
        for (File file : files) {
            delete(file);
        }
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        // A directory only goes once its children are removed, which is why they are deleted
        // first.
        file.delete();
    }
}
