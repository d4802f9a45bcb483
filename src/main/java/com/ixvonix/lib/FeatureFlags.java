package com.ixvonix.lib;

/**
 * Feature switches.
 */
public final class FeatureFlags {
    /** Read (and discarded) by callers as a class-initialisation touch point; nothing switches it on. */
    public static boolean enabled;

    private FeatureFlags() {
    }

    /** Limited mode: the app runs with some content held back. */
    public static boolean limited = false;

    public static boolean isLimited() {
        return limited;
    }

    /** Subscriptions are sold: special cards go through the paid or ad unlock path. */
    public static boolean ENABLE_SUB = true;

    /** Level flow build: painting opens through levels, never from the journey screens. */
    public static boolean levelFlow = false;

    /** New painting flow build: the old painting screen is not started directly. */
    public static boolean newPaintingFlow = false;

    public static boolean useLevelFlow() {
        return levelFlow;
    }

    public static boolean useNewPaintingFlow() {
        return newPaintingFlow;
    }

    /** Events open only after a first finished picture on old devices (below API 24). */
    public static boolean eventUnlockEnabled = true;

    /** Promotion screens are offered (the promotion flavour). */
    public static boolean isPromotionEnabled() {
        return AppFlavor.isPromotionFlavor();
    }

    /** Plan cards show the weekly equivalent of monthly and yearly prices. */
    public static boolean showWeeklyEquivalentPrice() {
        return PromotionFlagsKt.isWeeklyPriceDisplay();
    }

    /** Build switches choosing which store the promotion entry opens; all off in the plain build. */
    public static boolean eventPropsStore = false;
    public static boolean storeIntent = false;
    public static boolean christmasStore = false;

    public static boolean isEventPropsStoreEnabled() {
        return eventPropsStore;
    }

    public static boolean isStoreIntentEnabled() {
        return storeIntent;
    }

    public static boolean isChristmasStoreEnabled() {
        return christmasStore;
    }

    /** Read (and discarded) by the application as a class-initialisation touch point. */
    public static boolean scheduledTasksEnabled;
    /** A/B lists of the gallery's first page: each on only for users in that test group. */
    public static boolean homeCategoryTest = false;
    public static boolean categoryOrderTest = false;
    public static boolean categoryTagTest = false;
    public static boolean exploreListTest = false;

    /** Debug switch: every task opens with no price, ad or unlock check. */
    public static boolean allTasksFree = false;

    /** Unlock-ad test: locked free tasks go through the ad (or the UGC preview) before they open. */
    public static boolean unlockAdTest = false;

    public static boolean isHomeCategoryTest() {
        return homeCategoryTest;
    }

    public static boolean isCategoryOrderTest() {
        return categoryOrderTest;
    }

    public static boolean isCategoryTagTest() {
        return categoryTagTest;
    }

    public static boolean isExploreListTest() {
        return exploreListTest;
    }

    public static boolean isAllTasksFree() {
        return allTasksFree;
    }

    public static boolean isUnlockAdTest() {
        return unlockAdTest;
    }

    /** Whether the events tab offers unlocking every event picture at once (its floating button and dialog). */
    public static boolean unlockAllEventEnabled = true;

    /** Debug build: store prices show the raw currency code and amount. Off in release builds. */
    public static boolean debugMode = false;


    /** Whether the app-transfer prompt offers downloading the other app (off unless configured). */
    public static boolean diversionEnabled;

    /** Read (and discarded) by the diamond shop as a class-initialisation touch point; nothing switches it on. */
    public static boolean isEnabled;
}
