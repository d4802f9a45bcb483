package com.ixvonix.lib;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * A session's user log kept in a file: lines are appended to it, the file being opened on the
 * first line and closed by closeLogFile.
 */
public final class QueueFileLogStore implements LogStore {
    private final File file;
    private Writer writer;

    public QueueFileLogStore(File file) {
        this.file = file;
    }

    public synchronized void writeToLog(long timestamp, String message) {
        try {
            if (writer == null) {
                writer = new FileWriter(file, true);
            }
            writer.write(timestamp + " " + message + "\n");
            writer.flush();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "There was a problem writing to the Crashlytics log.", e);
        }
    }

    @Override
    public synchronized void closeLogFile() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", "Failed to close log file.", e);
            }
            writer = null;
        }
    }
}
