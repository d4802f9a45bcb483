package com.ixvonix.lib;

/**
 * Unchecked error carrying only a message text.
 */
public abstract class BaseMessageException extends RuntimeException {
    public BaseMessageException(String text) {
        super(text);
    }
}
