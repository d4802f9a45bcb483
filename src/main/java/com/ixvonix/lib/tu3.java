package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * String splitting used by the section parser.
 */
public final class tu3 {
    private tu3() {
    }

    /**
     * Splits text at every occurrence of the delimiter; empty parts are kept, so "1  2" split at
     * " " gives ["1", "", "2"].
     */
    public static List<String> j0(String text, String delimiter) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int at;
        while ((at = text.indexOf(delimiter, start)) >= 0) {
            parts.add(text.substring(start, at));
            start = at + delimiter.length();
        }
        parts.add(text.substring(start));
        return parts;
    }
}
