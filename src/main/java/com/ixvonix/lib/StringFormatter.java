package com.ixvonix.lib;

/**
 * String-building steps that the decompiled classes call by this name.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends the value and the closing text, and returns the whole string. */
    public static String appendAndBuild(StringBuilder builder, long value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** String.format over the first count arguments (the Kotlin format(format, *args) call). */
    public static String format(Object[] args, int count, String format, String callName) {
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }
}
