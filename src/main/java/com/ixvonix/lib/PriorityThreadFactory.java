package com.ixvonix.lib;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

/**
 * Makes background threads that run at {@link #priority} (an android.os.Process thread
 * priority) and, when set, under {@link #threadPolicy}.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new SwitchRunnable(15, this, runnable));
    }
}
