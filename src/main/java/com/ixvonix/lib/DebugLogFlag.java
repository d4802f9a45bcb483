package com.ixvonix.lib;

import kotlin.math.MathKt;

/**
 * Number helpers.
 */
public final class DebugLogFlag {
    private DebugLogFlag() {
    }

    /** Kotlin's Float.roundToInt(): rounds half up; throws for NaN. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** Whether debug lines are logged (the debug-log switch, under the name the ad listeners read). */
    public static final kotlin.jvm.functions.Function0<Boolean> enabled = DebugLogSwitch.enabled;
}
