package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.UnlockAdLocations;

import java.util.List;

/** The new-card ("unlock_new") interstitial of the gallery: its ad sources. */
public final class UnlockNewAdConfig {
    private UnlockNewAdConfig() {
    }

    public static final List<AdLocation> placements = UnlockAdLocations.newCard;
}
