package com.ixvonix.lib;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;

/** View helpers: throttled clicks, layout direction and the lifecycle a context belongs to. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Clicks closer than {@code intervalMs} to the last one let through are dropped. */
    public static void setOnThrottledClickListener(long intervalMs, View view, View.OnClickListener listener) {
        LazyCreators.setThrottledClickListener(intervalMs, view, v -> {
            listener.onClick(v);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Runs {@code action} on a click, ignoring clicks that follow the last one within {@code intervalMillis}. */
    public static void setOnThrottledClickListener(long intervalMillis, View view, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> action) {
        long[] last = {0L};
        view.setOnClickListener(clicked -> {
            long now = android.os.SystemClock.elapsedRealtime();
            if (now - last[0] >= intervalMillis) {
                last[0] = now;
                action.invoke(clicked);
            }
        });
    }

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /** The lifecycle owner behind the context (unwrapping context wrappers), or null. */
    public static LifecycleOwner findLifecycleOwner(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof LifecycleOwner) {
                return (LifecycleOwner) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }
}
