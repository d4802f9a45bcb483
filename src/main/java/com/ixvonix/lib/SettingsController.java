package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The crash reporter's settings: how they are parsed and cached, the request they come from, the
 * current ones and the task that completes once the first ones are loaded.
 */
public final class SettingsController {
    public final Context context;
    public final SettingsRequest request;
    public final Object settingsJsonParser;
    public final CachedSettingsIo cachedSettingsIo;
    public final AtomicReference<Object> settings = new AtomicReference<>();
    public final AtomicReference<TaskCompletionSource<Object>> settingsTask =
            new AtomicReference<>(new TaskCompletionSource<>());

    public SettingsController(Context context, SettingsRequest request, Object settingsJsonParser,
            CachedSettingsIo cachedSettingsIo) {
        this.context = context;
        this.request = request;
        this.settingsJsonParser = settingsJsonParser;
        this.cachedSettingsIo = cachedSettingsIo;
    }

    /** Logs the settings JSON after the message, at debug level only. */
    public static void logSettings(String message, JSONObject json) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json.toString(), null);
        }
    }
}
