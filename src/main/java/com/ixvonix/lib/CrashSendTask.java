package com.ixvonix.lib;

/**
 * Sends the crash reports right after a crash, once the settings allow it (MultiCallback kind 0
 * chains it on the settings task).
 */
public final class CrashSendTask {
    public final CrashReportController controller;

    public CrashSendTask(CrashReportController controller) {
        this.controller = controller;
    }
}
