package com.ixvonix.lib;

/**
 * The user's banner A/B test group ({@link #group}, "" in none): "mixed" shows the mixed
 * native/banner list, "mixed_fallback" the same list as the fallback arm, "save_finish" the
 * save-finish native ad.
 */
public final class AbTestGroups {
    public static String group = "";

    private AbTestGroups() {
    }

    public static boolean inMixedAdGroup() {
        return "mixed".equals(group);
    }

    public static boolean inMixedAdFallbackGroup() {
        return "mixed_fallback".equals(group);
    }

    public static boolean inSaveFinishAdGroup() {
        return "save_finish".equals(group);
    }
}
