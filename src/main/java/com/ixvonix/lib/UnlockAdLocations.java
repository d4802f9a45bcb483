package com.ixvonix.lib;

import java.util.Collections;
import java.util.List;

/** The interstitial sources of the task unlock ("unlock") and of the new-card ad ("unlock_new"). */
public final class UnlockAdLocations {
    private UnlockAdLocations() {
    }

    public static final List<AdLocation> unlock =
            Collections.singletonList(new AdLocation("admob_inter_ad", AdUnitIds.byName("admob_inter_ad")));

    public static final List<AdLocation> newCard =
            Collections.singletonList(new AdLocation("admob_inter_ad", AdUnitIds.byName("admob_inter_ad")));
}
