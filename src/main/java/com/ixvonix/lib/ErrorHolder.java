package com.ixvonix.lib;

/**
 * The value to fall back to when a request fails.
 */
public final class ErrorHolder {
    public final Object value;

    public ErrorHolder(Object value) {
        this.value = value;
    }
}
