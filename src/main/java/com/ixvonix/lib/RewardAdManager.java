package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rewarded videos by place name ("unlock", "continue", ...): whether one is ready, loading it, the
 * listener that hears the next show of a place, and showing it on the last activity that loaded.
 */
public final class RewardAdManager {
    private static final Map<String, AdLoader> loaders = new HashMap<>();
    private static final Map<String, AdListener> pendingListeners = new HashMap<>();
    private static final Map<String, List<AdLocation>> definedSources = new HashMap<>();
    private static WeakReference<Activity> lastActivity = new WeakReference<>(null);

    private RewardAdManager() {
    }

    /** The rewarded place of a name: the unlock place, the continue place, a known loader, or a new one on the unlock sources. */
    public static AdLoader loaderOf(String name) {
        AdLoader loader = loaders.get(name);
        if (loader == null) {
            if ("unlock".equals(name)) {
                loader = AdLoaders.unlockLoader();
            } else if ("continue".equals(name)) {
                loader = AdLoaders.seventhRewardLoader;
            } else {
                loader = AdLoaders.byId(name);
                if (loader == null) {
                    loader = new RewardedAd(name);
                }
            }
            loaders.put(name, loader);
        }
        return loader;
    }

    /**
     * The place of a name that loads from these sources (the task screens' places: "coin_bonus",
     * "unlock_new", ...); made again when the sources change.
     */
    public static AdLoader define(String name, List<AdLocation> locations) {
        AdLoader loader = loaders.get(name);
        if (loader == null || !locations.equals(definedSources.get(name))) {
            boolean rewarded = false;
            for (AdLocation location : locations) {
                rewarded |= location.type != null && location.type.contains("reward");
            }
            loader = new AdLoader(name, AdLoaders.unitsOf(locations), rewarded, 1L);
            loaders.put(name, loader);
            definedSources.put(name, locations);
        }
        return loader;
    }

    /** Whether a place of that name has been made or looked up. */
    public static boolean isKnown(String name) {
        return loaders.containsKey(name);
    }

    public static boolean isReady(String name) {
        return AdConfig.adEnabled && loaderOf(name).isLoaded();
    }

    /** Sets the listener that hears the next show of the place (replacing an earlier one). */
    public static void setListener(AdListener listener, String name) {
        pendingListeners.put(name, listener);
    }

    public static void register(AdListener listener, String name) {
        setListener(listener, name);
    }

    /** Loads the place's video; a load that finds an ad already ready changes nothing. */
    public static void load(Activity activity, String name) {
        lastActivity = new WeakReference<>(activity);
        if (AdConfig.adEnabled) {
            loaderOf(name).load(activity, null);
        }
    }

    /**
     * Shows the place's video on the last activity that loaded one, to the listener given here or
     * else the one set before; with {@code countChance} the show frequency counts this chance.
     * The listener hears "Ad not loaded" when nothing can show.
     */
    public static void show(AdListener listener, String name, boolean countChance) {
        if (listener != null) {
            pendingListeners.put(name, listener);
        }
        AdListener target = pendingListeners.remove(name);
        if (target == null) {
            target = new AdListener() {
            };
        }
        AdLoader loader = loaderOf(name);
        Activity activity = lastActivity.get();
        if (activity == null || !AdConfig.adEnabled || !loader.isLoaded()) {
            target.onFailed("Ad not loaded");
            return;
        }
        if (countChance) {
            loader.isReady(true);
        }
        loader.show(activity, target);
    }

    public static void show(String name) {
        show(null, name, false);
    }

    /** Remembers the activity ads show on. */
    public static void attach(Activity activity) {
        lastActivity = new WeakReference<>(activity);
    }

    /** An ad of this source showed: it counts for the minimum gap between full-screen ads. */
    public static void onAdShown(String source) {
        AdTimingState.lastShowTime = System.currentTimeMillis();
        Log.d("RewardAdManager", "ad shown: " + source);
    }

    /**
     * Whether a rewarded unlock ad may be offered for this source ("ad_unlock_anim", ...): ads are on
     * and the unlock place's show frequency allows it (the chance is counted when {@code countChance}).
     */
    public static boolean isAdAvailable(Context context, String source, boolean countChance) {
        return AdConfig.adEnabled && loaderOf("unlock").isReady(countChance);
    }
}
