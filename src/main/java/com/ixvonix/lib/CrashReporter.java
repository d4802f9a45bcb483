package com.ixvonix.lib;

/** The crash reporter's public face: it hands non-fatal exceptions and the user id to its {@link #controller}. */
public final class CrashReporter {
    public final CrashReportController controller;

    public CrashReporter(CrashReportController controller) {
        this.controller = controller;
    }
}
