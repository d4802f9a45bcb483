package com.ixvonix.lib;

/**
 * String helpers the decompiled classes call by this name.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Joins the parts in order; a null part reads "null", as in string concatenation. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** True for null and for "" (Kotlin's isNullOrEmpty). */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The parts of {@code text} between occurrences of {@code delimiter}, empty parts kept (Kotlin's split). */
    public static java.util.List<String> split(String text, String delimiter) {
        return java.util.Arrays.asList(text.split(java.util.regex.Pattern.quote(delimiter), -1));
    }
}
