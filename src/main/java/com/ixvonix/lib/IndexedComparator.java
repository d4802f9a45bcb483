/*
 * Compares objects in an order chosen by kind, and only kind 9 is handled.
 */
package com.ixvonix.lib;

import java.util.Comparator;

/**
 * Comparator whose order depends on kind.
 */
public final class IndexedComparator implements Comparator<Object> {
    private final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 9:
                // Remote-config keys: alphabetical.
                return ((String) first).compareTo((String) second);
            default:
                // Any other kind throws, and with kind 9 a value that is not a String throws
                // ClassCastException.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
