package com.ixvonix.lib;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * What RxJava does with an error thrown while subscribing: a fatal error (VirtualMachineError and
 * the like) is rethrown at once, any other is reported to the Rx error handler and comes back as
 * a NullPointerException (the only unchecked type subscribe may throw) carrying it as cause.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static NullPointerException wrapError(Throwable error, Throwable reported, String message, Throwable cause) {
        Exceptions.throwIfFatal(error);
        RxJavaPlugins.onError(reported);
        NullPointerException wrapped = new NullPointerException(message);
        wrapped.initCause(cause);
        return wrapped;
    }
}
