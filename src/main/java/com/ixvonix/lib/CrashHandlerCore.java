package com.ixvonix.lib;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.Executors;

/**
 * Records uncaught crashes: each becomes a text file (thread, time and stack trace) in the crash
 * directory, written on the core's worker queue (the target of {@code workers}).
 */
public final class CrashHandlerCore {
    public final MultiTypeHandler workers = new MultiTypeHandler(new TaskQueueWorker(Executors.newSingleThreadExecutor()), 0);
    public final File crashDir;

    public CrashHandlerCore(File crashDir) {
        this.crashDir = crashDir;
    }

    /** Writes the crash record; a failed write is logged only. */
    public void recordFatal(long timeMillis, Throwable throwable, Thread thread) {
        if (!crashDir.isDirectory() && !crashDir.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Cannot create crash directory " + crashDir);
            return;
        }
        File file = new File(crashDir, "crash_" + timeMillis + ".txt");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("thread: " + thread.getName());
            writer.println("time: " + timeMillis);
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Failed to write crash record", e);
        }
    }
}
