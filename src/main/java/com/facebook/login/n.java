package com.facebook.login;

import java.util.concurrent.Callable;

/**
 * Background step of a badge refresh (kind 9): hands the received badge on to the subscriber,
 * which publishes it on the badge source given beside it.
 */
public final class n implements Callable<Object> {
    private final int kind;
    private final Object value;
    private final Object target;

    public n(int kind, Object value, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public Object call() {
        return value;
    }
}
