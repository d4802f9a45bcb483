package com.ixvonix.lib;

/**
 * The product flavour this build was made for. Layouts, sizes and seasonal entrances differ by
 * flavour; the Maven build is made for none of them, so every test answers false unless the flavour
 * is set.
 */
public final class AppFlavor {
    /** Name of the flavour of this build; empty for the plain build. */
    public static String flavor = "";

    private AppFlavor() {
    }

    private static boolean is(String name) {
        return name.equals(flavor);
    }

    public static boolean isCardStoreFlavor() {
        return is("cardStore");
    }

    public static boolean isCardLayoutFlavor() {
        return is("cardLayout");
    }

    public static boolean isPromotionFlavor() {
        return is("promotion");
    }

    public static boolean isLargeEntranceFlavor() {
        return is("largeEntrance");
    }

    public static boolean isWideEntranceFlavor() {
        return is("wideEntrance");
    }

    public static boolean isFestivalFlavor() {
        return is("festival");
    }

    public static boolean isHolidayFlavor() {
        return is("holiday");
    }

    public static boolean isSeasonFlavor() {
        return is("season");
    }
}
