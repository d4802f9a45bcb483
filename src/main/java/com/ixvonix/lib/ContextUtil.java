package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Whether a context may still be used to load images or show UI: false for an activity (or a
 * context wrapping one) that is finishing or destroyed, true for any other context. Also the
 * coroutine scope helpers the app calls by this name.
 */
public final class ContextUtil {
    private ContextUtil() {
    }

    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Context current = context;
        while (!(current instanceof Activity) && current instanceof ContextWrapper) {
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        if (current instanceof Activity) {
            return isAlive((Activity) current);
        }
        return true;
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isValidContext(Context context) {
        return isContextValid(context);
    }

    public static boolean isContextAlive(Context context) {
        return isContextValid(context);
    }

    public static boolean isAttached(Context context) {
        return isContextValid(context);
    }

    public static boolean isValid(Context context) {
        return isContextValid(context);
    }

    public static boolean isUsable(Context context) {
        return isContextValid(context);
    }

    public static boolean isUsable(Activity activity) {
        return isAlive(activity);
    }

    /** A coroutine scope running in the given context (a dispatcher, a job ...). */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Cancels the scope's job and all its children; the cause may be null. */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** A coroutine dispatcher that runs its work on the executor. */
    public static CoroutineDispatcher asDispatcher(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    private static CoroutineScope appScope;

    /** The app-wide scope on the main thread for work that outlives a screen. */
    public static synchronized CoroutineScope getCoroutineScope() {
        if (appScope == null) {
            appScope = CoroutineScopeKt.MainScope();
        }
        return appScope;
    }
}
