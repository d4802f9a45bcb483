package com.ixvonix.lib;

import kotlin.reflect.KVariance;

/** The switch table Kotlin builds for a `when` over KVariance: INVARIANT 1, IN 2, OUT 3. */
public final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[KVariance.values().length];
        mapping[KVariance.INVARIANT.ordinal()] = 1;
        mapping[KVariance.IN.ordinal()] = 2;
        mapping[KVariance.OUT.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }

    private WhenMappings() {
    }
}
