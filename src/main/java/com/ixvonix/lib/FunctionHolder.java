package com.ixvonix.lib;

/**
 * Something that wraps a function; wrappers around the same function compare equal.
 */
public interface FunctionHolder {
    BaseFunction<?> getFunction();
}
