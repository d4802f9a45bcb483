package com.ixvonix.lib;

/**
 * Array searches.
 */
public final class ArrayLookup {
    private ArrayLookup() {
    }

    /** Whether the array holds an element equal to value; a null array holds nothing. */
    public static boolean contains(Object[] array, Object value) {
        if (array == null) {
            return false;
        }
        for (Object element : array) {
            if (element == null ? value == null : element.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
