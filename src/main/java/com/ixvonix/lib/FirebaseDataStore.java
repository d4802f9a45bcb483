package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote-config values this device last received, kept in the preferences file
 * "firebase_data_store": each config key with its value as text, and under "received_time" when
 * they arrived (ms since the epoch; 0 when nothing has arrived).
 */
public final class FirebaseDataStore {
    public static final String PREFS_NAME = "firebase_data_store";
    public static final String KEY_RECEIVED_TIME = "received_time";

    public static final Provider provider = new Provider();

    public final HashMap<String, String> dataMap = new HashMap<>();
    public long receivedTime;

    private FirebaseDataStore() {
    }

    /** Keeps the values of a completed fetch (each as text) and when they arrived, in place of the last ones. */
    public static void save(Context context, Map<String, String> values, long receivedTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.putLong(KEY_RECEIVED_TIME, receivedTime).apply();
    }

    private void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        dataMap.clear();
        receivedTime = 0L;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (KEY_RECEIVED_TIME.equals(entry.getKey())) {
                if (entry.getValue() instanceof Long) {
                    receivedTime = (Long) entry.getValue();
                }
            } else {
                dataMap.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /** Hands out the one store, read afresh from the preferences. */
    public static final class Provider {
        private FirebaseDataStore instance;

        public synchronized FirebaseDataStore getInstance(Context context) {
            if (instance == null) {
                instance = new FirebaseDataStore();
            }
            instance.load(context.getApplicationContext());
            return instance;
        }
    }
}
