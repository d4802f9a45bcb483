package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The crash reporter's core: when it started, its worker queue (held as the target of
 * {@code workers}) and the breadcrumbs logged since, newest last, at most
 * {@link #MAX_BREADCRUMBS}.
 */
public final class CrashReportCore {
    public static final int MAX_BREADCRUMBS = 64;

    public final long startTimeMillis = System.currentTimeMillis();
    public final MultiTypeHandler workers = new MultiTypeHandler(new TaskQueueWorker(Executors.newSingleThreadExecutor()), 0);
    private final List<String> breadcrumbs = new ArrayList<>();

    /** Keeps the breadcrumb with its time (ms since start); the oldest goes once the log is full. */
    public synchronized void writeBreadcrumb(long timestamp, String message) {
        if (breadcrumbs.size() == MAX_BREADCRUMBS) {
            breadcrumbs.remove(0);
        }
        breadcrumbs.add(timestamp + " " + message);
    }

    public synchronized List<String> getBreadcrumbs() {
        return new ArrayList<>(breadcrumbs);
    }
}
