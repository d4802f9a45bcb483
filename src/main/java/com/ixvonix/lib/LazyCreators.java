package com.ixvonix.lib;

import android.os.SystemClock;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Makes lazy values, and click listeners that ignore taps coming too soon after the last one. */
public final class LazyCreators {
    private LazyCreators() {
    }

    /** A value the initializer makes on first use, once, even when several threads ask at once. */
    public static LazyValue3 lazy(Function0<?> initializer) {
        return new SynchronizedValue(LazyKt.lazy(initializer));
    }

    public static LazyValue3 create(Function0<?> initializer) {
        return lazy(initializer);
    }

    /**
     * Calls the listener with the clicked view, but drops a click that comes less than
     * {@code intervalMs} after the last one it let through.
     */
    public static void setThrottledClickListener(long intervalMs, View view, Function1<? super View, ?> listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -1L;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClick >= 0 && now - lastClick < intervalMs) {
                    return;
                }
                lastClick = now;
                listener.invoke(v);
            }
        });
    }

    private static final class SynchronizedValue implements LazyValue3 {
        private final Lazy<?> delegate;

        SynchronizedValue(Lazy<?> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Object getValue() {
            return delegate.getValue();
        }

        @Override
        public boolean isInitialized() {
            return delegate.isInitialized();
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }
}
