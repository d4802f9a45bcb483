package com.ixvonix.lib;

/** The places the home screen loads ahead once ads are agreed to: the unlock place, its backup, hint reward and the finish interstitial. */
public final class AdPreloader {
    private AdPreloader() {
    }

    public static final AdLoader extraLoader = AdLoaders.firstRewardLoader();

    public static AdLoader primaryLoader() {
        return AdLoaders.unlockLoader();
    }

    public static AdLoader secondaryLoader() {
        return AdLoaders.unlockBackupLoader;
    }

    public static AdLoader backupLoader() {
        return AdLoaders.seventhInterLoader;
    }
}
