/*
 * Each static method passes its arguments unchanged to the matching AdManager method and returns
 * that method's result, so this class keeps no state and adds no checks of its own.
 */
package com.norsalix.art.ad;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.AdListener;
import com.ixvonix.lib.AdLocation;

import java.util.List;

/** {@link AdManager} under the name the gallery's new-card ad uses. */
public final class InterstitialHelper {
    /**
     * The private constructor stops instances from being made; the class is used only through its
     * static methods.
     */
    private InterstitialHelper() {
    }

    public static boolean isReady(Context context, List<AdLocation> locations) {
        return AdManager.isAdReady(context, locations);
    }

    public static void load(Context context, String placement, List<AdLocation> locations) {
        AdManager.loadAd(context, placement, locations);
    }

    /** Whether the ad showed. */
    public static boolean show(Fragment fragment, String placement, List<AdLocation> locations, AdListener listener) {
        return AdManager.showAd(fragment, placement, locations, listener);
    }
}
