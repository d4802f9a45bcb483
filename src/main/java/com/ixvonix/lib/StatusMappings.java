package com.ixvonix.lib;

import com.norsalix.art.model.ExecuteStatus;

/**
 * Switch case numbers for {@link ExecuteStatus} (Kotlin "when" mapping): None is 1, Processing is
 * 2 and Done is 3.
 */
public final class StatusMappings {
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[ExecuteStatus.values().length];
        mapping[ExecuteStatus.None.ordinal()] = 1;
        mapping[ExecuteStatus.Processing.ordinal()] = 2;
        mapping[ExecuteStatus.Done.ordinal()] = 3;
        $EnumSwitchMapping$1 = mapping;
    }

    private StatusMappings() {
    }
}
