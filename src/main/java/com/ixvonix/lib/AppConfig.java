package com.ixvonix.lib;

/**
 * App-wide switches and the player's state that many screens read.
 */
public final class AppConfig {
    /** Whether the player holds an active subscription (VIP). */
    public static boolean isSubscribed = false;

    /** Whether pictures are drawn at twice their size (a high-resolution screen). */
    public static boolean highResolution = false;

    /** Whether the Halloween scratchcard event is offered (it also needs its date window). */
    public static Boolean enableScratchcardEvent = Boolean.TRUE;

    private AppConfig() {
    }

    /** Whether the achievements (honors) feature is on. */
    public static boolean achievementsEnabled = true;

    /** Whether this build has the event tab; remote config can only show it while this is on. */
    public static boolean eventTabAvailable = true;

    /** Whether the painting screen skips its hint guide. */
    public static boolean skipHintGuide = false;

    /** Whether the ad lists and ad ids come from remote config (else the in-app ad setup is used). */
    public static boolean enableAdIdFromRemote = true;

    /** Whether this build has the user-made (UGC) pictures page. */
    public static boolean enableUgc = true;

    /** Whether store screens show the subscription renewal text under the subscribe button. */
    public static boolean renewalDescriptionEnabled = true;

    public static boolean isRenewalDescriptionEnabled() {
        return renewalDescriptionEnabled;
    }

    /** Whether the yearly subscribe button shows the short "Subscribe" text. */
    public static final kotlin.Lazy<Boolean> useShortSubscribeText = kotlin.LazyKt.lazyOf(Boolean.FALSE);

    /** Whether the event store opens the new event tab's store. */
    public static Boolean enableNewEventTab = Boolean.TRUE;

    /** Whether the promotion is the Halloween one rather than the Christmas one. */
    public static Boolean halloweenStore = Boolean.FALSE;
    /** Whether a list opened with "key_move_to_task_key" scrolls to that task. */
    public static boolean enableDeepLink = true;

    /** Whether ad tickets (watch-ad passes) can be spent to unlock a task. */
    public static boolean enableAdTicket = true;

    /** Whether decorative animations (pulsing buttons) are switched off. */
    public static boolean disableAnimations = false;

    /** Whether diamonds are sold (the diamond counter's add button shows). */
    public static boolean diamondEnabled = true;

    /** Whether picture packs ship encrypted, so their images load by task id rather than by path. */
    public static boolean encryptedPack = false;
}
