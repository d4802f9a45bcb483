package com.norsalix.art;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part that Android's runtime plays before any app starts: a default handler for uncaught exceptions.
 * Crashlytics hands an uncaught exception on to that handler, and ends the process itself when it finds none; under
 * the JVM host the exception is printed, as the JVM does for a thread with no handler.
 */
public class HostExceptionHandler extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught exception in thread " + thread.getName());
            error.printStackTrace();
        });
    }
}
