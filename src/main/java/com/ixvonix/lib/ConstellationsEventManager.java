package com.ixvonix.lib;

/** The constellations event's bookkeeping: its opening from the events tab is reported. */
public final class ConstellationsEventManager {
    private ConstellationsEventManager() {
    }

    public static void onEventOpened() {
        EventReporter.logEvent("Constellations_onOpen");
    }
}
