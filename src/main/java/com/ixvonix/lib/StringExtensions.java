package com.ixvonix.lib;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers under the names the Java callers use.
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The text after the last delimiter; the whole text when there is none. */
    public static String substringAfterLast(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
