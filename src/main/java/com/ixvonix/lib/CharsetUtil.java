package com.ixvonix.lib;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Preference order of text charsets: UTF-8 first, then the other Unicode forms, then the rest.
 */
public final class CharsetUtil {
    private CharsetUtil() {
    }

    /** Lower is preferred. */
    public static int priorityOf(Charset charset) {
        if (StandardCharsets.UTF_8.equals(charset)) {
            return 0;
        }
        if (charset.name().startsWith("UTF-")) {
            return 1;
        }
        return 2;
    }
}
