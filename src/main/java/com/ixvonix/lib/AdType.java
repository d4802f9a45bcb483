package com.ixvonix.lib;

/**
 * The ad kinds the remote configuration names by type string (ad orders, splash and banner type),
 * and AD_TYPE_INVALID for a string that names none.
 */
public enum AdType {
    ADMOB_REWARD_AD("admob_reward_ad"),
    MAX_REWARD_AD("max_reward_ad"),
    TOPON_REWARD_AD("topon_reward_ad"),
    ADMOB_INTER_AD("admob_inter_ad"),
    MAX_INTER_AD("max_inter_ad"),
    TOPON_INTER_AD("topon_inter_ad"),
    ADMOB_INS_AD("admob_ins_ad"),
    MAX_INS_AD("max_ins_ad"),
    ADMOB_NATIVE_AD("admob_native_ad"),
    ADMOB_BANNER_AD("admob_banner_ad"),
    AD_TYPE_INVALID("invalid");

    private final String typeName;

    AdType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
