package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner views alive now, as their state listeners: {@link #setAdEnabled} turns every banner
 * on or off at once (guard the list with itself when adding or removing).
 */
public final class AdStateManager {
    public static final AdStateManager instance = new AdStateManager();

    /** Told when banners should show or hide. */
    public interface Listener {
        void onAdStateChanged(boolean adEnabled);
    }

    public final List<Listener> listeners = new ArrayList<>();

    private AdStateManager() {
    }

    /** Turns ads on or off and tells every banner. */
    public void setAdEnabled(boolean enabled) {
        AdConfig.setAdEnabled(enabled);
        List<Listener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onAdStateChanged(enabled);
        }
    }
}
