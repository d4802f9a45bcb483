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
}
