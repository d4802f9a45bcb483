package com.ixvonix.lib;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * Writes crash-report events of a session to disk, one file per event under the session's folder
 * (baseDir/sessionId/event_timestamp_type, with _1, _2 ... added for more events of the same second
 * and type), for sending with the session's report.
 */
public final class SessionReportWriter {
    private final File baseDir;

    public SessionReportWriter(File baseDir) {
        this.baseDir = baseDir;
    }

    /**
     * Persists one event: its time (seconds), thread, exception and type ("error" for a non-fatal
     * exception, "crash" for a fatal one). A failed write is logged and the event dropped.
     */
    public void persistEvent(long timestampSeconds, Thread thread, Throwable throwable, String sessionId, String eventType, boolean fatal) {
        File sessionDir = new File(baseDir, sessionId);
        if (!sessionDir.isDirectory() && !sessionDir.mkdirs()) {
            Log.w("FirebaseCrashlytics", "Could not create session folder " + sessionDir);
            return;
        }
        String eventName = "event_" + timestampSeconds + "_" + eventType;
        File eventFile = new File(sessionDir, eventName);
        try {
            for (int i = 1; !eventFile.createNewFile(); i++) {
                eventFile = new File(sessionDir, eventName + "_" + i);
            }
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
            return;
        }
        try (Writer writer = new FileWriter(eventFile); PrintWriter out = new PrintWriter(writer)) {
            out.println("time=" + timestampSeconds);
            out.println("type=" + eventType);
            out.println("fatal=" + fatal);
            out.println("thread=" + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
    }
}
