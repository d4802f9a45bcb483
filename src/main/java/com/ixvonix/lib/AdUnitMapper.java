package com.ixvonix.lib;

import android.app.Activity;

import java.util.List;

/**
 * The full-screen ad places under the names the splash, module and shared-listener code use:
 * every place ({@link #adUnits}), readiness and shows by source list (through
 * {@link com.norsalix.art.ad.AdManager}), the splash interstitial, and the short network name of an ad type for click
 * reports.
 */
public final class AdUnitMapper {
    private AdUnitMapper() {
    }

    public static final List<AdPlacement> adUnits = AdLoaders.all();

    public static boolean isReady(Activity activity, List<AdLocation> locations) {
        return com.norsalix.art.ad.AdManager.isAdReady(activity, locations);
    }

    /** Shows the place's rewarded ad from these sources to the listener. */
    public static boolean showRewardAd(Activity activity, String placement, List<AdLocation> locations, AdListener listener) {
        return com.norsalix.art.ad.AdManager.showAd(activity, placement, locations, listener);
    }

    /**
     * Shows the place's interstitial when ads are on and one is loaded, and counts the show in the
     * ad system's record (when one is installed); otherwise loads one for the next time.
     */
    public static void showInterstitial(String placement, Activity activity, AdSystemRecord record) {
        AdPlacement place = AdLoaders.byId(placement + "_inter");
        if (place == null) {
            place = AdLoaders.sixthInterLoader;
        }
        if (AdConfig.adEnabled && place.isLoaded()) {
            place.show(activity, new AdListener() {
            });
            if (record != null) {
                AdSystemRecord.report(place.placementId, LoadState.Loaded, "shown");
            }
        } else {
            place.load(activity, null);
        }
    }

    /** "Admob", "Max" or "TopOn" for an ad type string of that network, else null. */
    public static String mapAdType(String adType) {
        if (adType == null) {
            return null;
        }
        if (adType.startsWith("admob_")) {
            return "Admob";
        }
        if (adType.startsWith("max_")) {
            return "Max";
        }
        if (adType.startsWith("topon_")) {
            return "TopOn";
        }
        return null;
    }
}
