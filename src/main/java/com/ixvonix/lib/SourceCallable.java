package com.ixvonix.lib;

import java.util.concurrent.Callable;

/**
 * Background step of a list refresh: hands the received data on to the subscriber. Kind 16
 * carries a badge list.
 */
public final class SourceCallable implements Callable<Object> {
    private final Object data;
    private final int kind;

    public SourceCallable(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return data;
    }
}
