package com.ixvonix.lib;

/**
 * Where analytics events become crash breadcrumbs: the crash core that keeps them.
 */
public final class BreadcrumbReceiver {
    public final CrashReportCore core;

    public BreadcrumbReceiver(CrashReportCore core) {
        this.core = core;
    }
}
