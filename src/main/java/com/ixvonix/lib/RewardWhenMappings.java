package com.ixvonix.lib;

/**
 * Switch table for {@link HintRewardType}: the case number of each type, by ordinal. Hints and
 * reward breaks share case 1 and 3 (both grant hints), the double-hints gift is case 2 and the
 * card props reward case 4.
 */
public final class RewardWhenMappings {
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[HintRewardType.values().length];
        mapping[HintRewardType.HINT.ordinal()] = 1;
        mapping[HintRewardType.DOUBLE_HINT.ordinal()] = 2;
        mapping[HintRewardType.ADS_BREAK.ordinal()] = 3;
        mapping[HintRewardType.CARD_EVENT_PROPS.ordinal()] = 4;
        $EnumSwitchMapping$1 = mapping;
    }

    private RewardWhenMappings() {
    }
}
