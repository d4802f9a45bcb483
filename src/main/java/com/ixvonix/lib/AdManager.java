package com.ixvonix.lib;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's ad system: {@link #attach} installs it once the user has agreed to ads (from then on the
 * ad places keep their show counters), and screens register listeners to hear when an ad place
 * has loaded an ad. The attached activity is where the reward videos show.
 */
public final class AdManager {
    /** Told when an ad place has an ad ready. */
    public interface StateListener {
        void onAdLoaded(String placementId);
    }

    public static final List<StateListener> listeners = new ArrayList<>();

    private AdManager() {
    }

    public static void addListener(StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** Installs the ad system for this app (once), keeping its counters with the application context. */
    public static void attach(Activity activity) {
        if (AdSystemRegistry.current == null) {
            AdSystemRegistry.current = new AdSystemRecord(activity);
        }
        RewardAdManager.attach(activity);
    }

    /** Tells the listeners that a place has loaded an ad. */
    public static void notifyLoaded(String placementId) {
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onAdLoaded(placementId);
        }
    }
}
