package com.ixvonix.lib;

/**
 * Joins a log message from three parts; the last argument names the message (Kotlin string
 * template outline) and is not part of the text.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(String prefix, Object value, String suffix, String name) {
        return prefix + value + suffix;
    }
}
