/*
 * Singleton whose only behavior is a fixed toString result, kotlin.Unit.
 */
package com.ixvonix.lib;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
