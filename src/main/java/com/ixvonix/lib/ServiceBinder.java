package com.ixvonix.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Hands message intents to the app's running messaging service. send answers a task that ends
 * once the intent is handed over, or fails when the service can't be reached.
 */
public final class ServiceBinder {
    private final Context context;

    public ServiceBinder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Object> send(Intent intent) {
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        Intent service = new Intent("com.google.firebase.MESSAGING_EVENT");
        service.setPackage(context.getPackageName());
        service.putExtra("wrapped_intent", intent);
        try {
            ComponentName started = context.startService(service);
            if (started == null) {
                done.setException(new IllegalStateException("Messaging service not found"));
            } else {
                done.setResult(null);
            }
        } catch (SecurityException | IllegalStateException e) {
            done.setException(e);
        }
        return done.getTask();
    }
}
