package com.ixvonix.lib;

/**
 * The Facebook app-events logging step run off the caller's thread; its class is the key under
 * which the Facebook SDK's crash shield switches that logging off after a crash.
 */
public final class AppEventsBridge {
    private AppEventsBridge() {
    }
}
