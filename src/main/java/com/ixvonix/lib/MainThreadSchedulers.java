/*
 * Wraps RxAndroid's main-thread scheduler in a TaskScheduler; each call builds a new wrapper.
 */
package com.ixvonix.lib;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The main (UI) thread scheduler.
 */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static TaskScheduler mainThread() {
        return new TaskScheduler(AndroidSchedulers.mainThread());
    }
}
