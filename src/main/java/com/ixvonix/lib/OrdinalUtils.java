package com.ixvonix.lib;

/**
 * Equality and hash of enum constants that the compiler turned into ints (0 stands for null,
 * each constant for its ordinal plus one).
 */
public final class OrdinalUtils {
    private OrdinalUtils() {
    }

    /** Two constants are equal when their numbers are. */
    public static boolean areEqual(int first, int second) {
        return first == second;
    }

    /** The hash of a constant is its number. */
    public static int ordinalHash(int value) {
        return value;
    }
}
