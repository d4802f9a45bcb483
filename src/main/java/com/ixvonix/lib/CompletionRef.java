package com.ixvonix.lib;

/**
 * Something waiting for a piece of work to end.
 */
public interface CompletionRef {
}
