package com.ixvonix.lib;

/** Whether tapping a new card first offers the new-card ("unlock_new") interstitial. */
public final class NewCardAdConfig {
    public static boolean enabled = true;

    private NewCardAdConfig() {
    }
}
