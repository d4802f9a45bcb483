package com.ixvonix.lib;

/** Cleans user-set strings (such as a crash report's user id) before they are stored. */
public final class StringSanitizer {
    private StringSanitizer() {
    }

    /** The value trimmed and cut to maxLength characters; null stays null. */
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
