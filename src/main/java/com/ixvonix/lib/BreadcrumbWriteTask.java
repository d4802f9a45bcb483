package com.ixvonix.lib;

/**
 * Writes one breadcrumb to the crash core's log, on the core's worker.
 */
public final class BreadcrumbWriteTask implements Runnable {
    private final CrashReportCore core;
    private final long timestamp;
    private final String message;
    private final int kind;

    public BreadcrumbWriteTask(CrashReportCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.writeBreadcrumb(timestamp, message);
    }
}
