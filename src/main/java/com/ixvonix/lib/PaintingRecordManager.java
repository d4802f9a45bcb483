package com.ixvonix.lib;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what the player does with a picture for the event report: an unlock asked for is
 * reported at once; a picture opened is queued and reported on the next {@link Companion#flush()}
 * (or open), so opens are reported in order.
 */
public final class PaintingRecordManager {
    private static final List<Bundle> PENDING = new ArrayList<>();

    private PaintingRecordManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The player asked to unlock this picture. */
        public static void recordUnlockRequest(Application application, String taskId) {
            Bundle params = new Bundle();
            params.putString("taskId", taskId);
            Analytics.Companion.logEvent(params, "Painting_UnlockRequest");
        }

        /**
         * The player opened this picture from a list (its key and tag); reported once earlier
         * records are flushed.
         */
        public static void recordOpen(String taskId, String from, boolean fromPush, int tag, boolean isNew) {
            Bundle params = new Bundle();
            params.putString("taskId", taskId);
            params.putString("from", from);
            params.putInt("tag", tag);
            params.putBoolean("fromPush", fromPush);
            params.putBoolean("isNew", isNew);
            synchronized (PENDING) {
                PENDING.add(params);
            }
            flush();
        }

        /** Reports the queued records. */
        public static void flush() {
            List<Bundle> records;
            synchronized (PENDING) {
                records = new ArrayList<>(PENDING);
                PENDING.clear();
            }
            for (Bundle params : records) {
                Analytics.Companion.logEvent(params, "Painting_Open");
            }
        }
    }
}
