package com.ixvonix.lib;

import android.content.Context;

import java.io.File;

/** Files the app keeps in its private files directory. */
public final class StorageFiles {
    private StorageFiles() {
    }

    public static File getFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }
}
