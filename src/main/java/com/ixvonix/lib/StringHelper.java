package com.ixvonix.lib;

/**
 * String-building steps that the decompiled classes call by this name.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends the value and the closing text, and returns the whole string. */
    public static String appendAndClose(StringBuilder builder, boolean value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
