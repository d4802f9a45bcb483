package com.ixvonix.lib;

/**
 * String concatenation as the Kotlin string templates compile it.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** The prefix followed by the number, e.g. ("item_", 3) gives "item_3". */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
