/*
 * Tells which product flavour the build targets by comparing the static flavor string with one
 * fixed name per test. Every isXFlavor method and isAlternative go through is, and their names all
 * differ, so at most one of them answers true at a time. The empty default makes all of them
 * false. Nothing is cached, so changing flavor changes the answers at once.
 */
package com.ixvonix.lib;

/**
 * The product flavour this build was made for. Layouts, sizes and seasonal entrances differ by
 * flavour; the Maven build is made for none of them, so every test answers false unless the flavour
 * is set.
 */
public final class AppFlavor {
    /** Name of the flavour of this build; empty for the plain build. */
    public static String flavor = "";

    /**
     * No instances: all state is the static flavor string and the static newEventUiEnabled switch,
     * which no test here reads or changes.
     */
    private AppFlavor() {
    }

    /**
     * The match is exact and case-sensitive: flavor = "Ruby" makes isRubyFlavor false. name is
     * always a non-null literal, so a null flavor gives false rather than throwing.
     */
    private static boolean is(String name) {
        return name.equals(flavor);
    }

    /**
     * With flavor = "cardStore" this returns true, while isCardLayoutFlavor, which shares the
     * "card" prefix, stays false, since no test matches on a prefix.
     */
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

    /** Whether this flavour shows the newer event tab UI; off unless a flavour turns it on. */
    public static boolean newEventUiEnabled = false;

    /**
     * newEventUiEnabled above is a separate switch: setting flavor to any value leaves it false
     * unless code sets it too.
     */
    public static boolean isAmberFlavor() {
        return is("amber");
    }

    public static boolean isAzureFlavor() {
        return is("azure");
    }

    public static boolean isBlushFlavor() {
        return is("blush");
    }

    public static boolean isBrickFlavor() {
        return is("brick");
    }

    public static boolean isCardinalFlavor() {
        return is("cardinal");
    }

    public static boolean isCeruleanFlavor() {
        return is("cerulean");
    }

    public static boolean isCharcoalFlavor() {
        return is("charcoal");
    }

    public static boolean isCherryFlavor() {
        return is("cherry");
    }

    public static boolean isCoalFlavor() {
        return is("coal");
    }

    public static boolean isCobaltFlavor() {
        return is("cobalt");
    }

    public static boolean isCoralFlavor() {
        return is("coral");
    }

    public static boolean isCrimsonFlavor() {
        return is("crimson");
    }

    public static boolean isEbonyFlavor() {
        return is("ebony");
    }

    public static boolean isForestFlavor() {
        return is("forest");
    }

    public static boolean isFuchsiaFlavor() {
        return is("fuchsia");
    }

    public static boolean isGarnetFlavor() {
        return is("garnet");
    }

    public static boolean isGraphiteFlavor() {
        return is("graphite");
    }

    public static boolean isHoneyFlavor() {
        return is("honey");
    }

    public static boolean isInkFlavor() {
        return is("ink");
    }

    public static boolean isJetFlavor() {
        return is("jet");
    }

    public static boolean isJigsawFlavor() {
        return is("jigsaw");
    }

    public static boolean isLilacFlavor() {
        return is("lilac");
    }

    public static boolean isMagentaFlavor() {
        return is("magenta");
    }

    public static boolean isMaroonFlavor() {
        return is("maroon");
    }

    /**
     * Mixed-case names such as "maxMediation" and "subscriptionFree" must be set with that exact
     * casing, since equals does not ignore case.
     */
    public static boolean isMaxMediationFlavor() {
        return is("maxMediation");
    }

    public static boolean isOnyxFlavor() {
        return is("onyx");
    }

    public static boolean isPeonyFlavor() {
        return is("peony");
    }

    public static boolean isRoseFlavor() {
        return is("rose");
    }

    public static boolean isRubyFlavor() {
        return is("ruby");
    }

    public static boolean isRustFlavor() {
        return is("rust");
    }

    public static boolean isSableFlavor() {
        return is("sable");
    }

    public static boolean isSapphireFlavor() {
        return is("sapphire");
    }

    public static boolean isScarletFlavor() {
        return is("scarlet");
    }

    public static boolean isSkyFlavor() {
        return is("sky");
    }

    public static boolean isSlateFlavor() {
        return is("slate");
    }

    public static boolean isSubscriptionFreeFlavor() {
        return is("subscriptionFree");
    }

    public static boolean isVioletFlavor() {
        return is("violet");
    }

    /** The alternative flavour, whose screens never open the painting screen from an event reward. */
    public static boolean isAlternative() {
        // It uses the same is check as the flavour tests above, so isAlternative is true only
        // while every other flavour test is false.
        return is("alternative");
    }
}
