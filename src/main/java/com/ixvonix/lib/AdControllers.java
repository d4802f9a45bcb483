package com.ixvonix.lib;

/** The splash screen's interstitial place. */
public final class AdControllers {
    private AdControllers() {
    }

    public static final AdController instance = AdLoaders.sixthInterLoader;
}
