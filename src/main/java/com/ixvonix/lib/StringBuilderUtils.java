package com.ixvonix.lib;

/**
 * StringBuilder helpers.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** A new builder that starts with the given text. */
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
