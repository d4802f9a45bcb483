package com.ixvonix.lib;

/** The ad helpers of the event screens: one shared by them all and one per screen. */
public final class AdHelperProvider {
    public static final AdHelper sharedHelper = new AdHelper(AdControllerFactory.controller.getValue());

    private AdHelperProvider() {
    }

    public static AdHelper createHelper() {
        return new AdHelper(AdControllerFactory.createSecondary());
    }
}
