package com.ixvonix.lib;

/**
 * Turns a failure thrown while subscribing into the NullPointerException that a subscribe call
 * may throw, keeping the failure as its cause.
 */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    public static NullPointerException wrap(Throwable error, String message, Throwable cause) {
        NullPointerException wrapped = new NullPointerException(message);
        wrapped.initCause(cause != null ? cause : error);
        return wrapped;
    }
}
