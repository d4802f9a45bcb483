package com.ixvonix.lib;

/**
 * Told of an exception nothing caught, with the thread it came from and the crash reporter's
 * settings.
 */
public interface UncaughtCrashListener {
    void handleUncaughtException(SettingsSource settings, Thread thread, Throwable throwable);
}
