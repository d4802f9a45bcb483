package com.ixvonix.lib;

/**
 * A value of any type kept under a key; lists of boxes sort by value.
 */
public class ValueBox<T> {
    public final Object key;
    public final T value;

    public ValueBox(Object key, T value) {
        this.key = key;
        this.value = value;
    }
}
