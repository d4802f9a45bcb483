package com.ixvonix.lib;

/**
 * Unchecked error carrying an optional name as its message.
 */
public abstract class BaseNamed extends RuntimeException {
    public BaseNamed() {
    }

    public BaseNamed(String name) {
        super(name);
    }
}
