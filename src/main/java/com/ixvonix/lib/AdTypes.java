package com.ixvonix.lib;

/**
 * The banner-area ad types the remote ad lists name ("type" of an "ads"/"concurrent" entry) and the
 * type codes the banner view switches on: 3 an AdMob native ad, 5 an AdMob banner, 11 an AppLovin
 * MAX banner.
 */
public final class AdTypes {
    public static final int ADMOB_NATIVE = 3;
    public static final int ADMOB_BANNER = 5;
    public static final int MAX_BANNER = 11;

    /** What a type string names when it names nothing known. */
    public static final int INVALID = -1;

    private AdTypes() {
    }

    /** The code of a type string, or {@link #INVALID}. */
    public static int toTypeCode(String type) {
        if (type == null) {
            return INVALID;
        }
        switch (type) {
            case "admob_native_ad":
                return ADMOB_NATIVE;
            case "admob_banner_ad":
                return ADMOB_BANNER;
            case "max_banner_ad":
                return MAX_BANNER;
            default:
                return INVALID;
        }
    }

    public static boolean isValid(String type) {
        return toTypeCode(type) != INVALID;
    }

    /** The type string of a code, or "invalid" for a code without one. */
    public static String getName(int code) {
        switch (code) {
            case ADMOB_NATIVE:
                return "admob_native_ad";
            case ADMOB_BANNER:
                return "admob_banner_ad";
            case MAX_BANNER:
                return "max_banner_ad";
            default:
                return "invalid";
        }
    }
}
