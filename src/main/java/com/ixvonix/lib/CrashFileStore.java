package com.ixvonix.lib;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The crash reporter's folders under the app's files folder: its own files, the per-session
 * files, and the report queues (normal, priority, native).
 */
public final class CrashFileStore {
    public final File filesDir;
    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public CrashFileStore(Context context) {
        filesDir = prepare(new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v2"));
        sessionsDir = prepare(new File(filesDir, "open-sessions"));
        reportsDir = prepare(new File(filesDir, "reports"));
        priorityReportsDir = prepare(new File(filesDir, "priority-reports"));
        nativeReportsDir = prepare(new File(filesDir, "native-reports"));
    }

    private static File prepare(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The file `name` of the session `sessionId`; its folder is made if missing. */
    public File sessionFile(String sessionId, String name) {
        return new File(prepare(new File(sessionsDir, sessionId)), name);
    }

    /** A listing as a list; a failed listing (null) gives an empty one. */
    public static List<File> safeList(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
