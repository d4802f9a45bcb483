/*
 * Builds a MESSAGING_EVENT intent limited to the app's own package, carries the caller's intent
 * inside it under "wrapped_intent" and starts it. Each outcome is logged and mapped to a code
 * rather than thrown, so callers only read the returned number.
 */
package com.ixvonix.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Starts the app's messaging service with a message intent (kind 4) and answers the result code:
 * -1 started, 404 no such service, 401 not allowed, 402 not allowed from the background.
 */
public final class ServiceStartCallable implements Callable<Integer> {
    private final int kind;
    private final Context context;
    private final Intent intent;

    public ServiceStartCallable(int kind, Context context, Intent intent) {
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Integer call() {
        Intent service = new Intent("com.google.firebase.MESSAGING_EVENT");
        service.setPackage(context.getPackageName());
        service.putExtra("wrapped_intent", intent);
        try {
            ComponentName started = context.startService(service);
            // startService answers null when no service in the package handles the action.
            if (started == null) {
                Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                return 404;
            }
            return -1;
        } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            return 401;
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
            return 402;
        }
    }
}
