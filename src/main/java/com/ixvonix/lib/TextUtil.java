package com.ixvonix.lib;

/**
 * Text checks.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /** Whether the text is null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
