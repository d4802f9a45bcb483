package com.ixvonix.lib;

/**
 * Joins items with a fixed separator.
 */
public class TextJoiner {
    public final String separator;

    public TextJoiner(String separator) {
        this.separator = separator;
    }
}
