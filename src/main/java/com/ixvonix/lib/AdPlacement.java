package com.ixvonix.lib;

import java.util.List;

/** A full-screen ad place of a screen (see {@link AdPlacements}), and the names of the non-loader places. */
public class AdPlacement extends AdLoader {
    /** The special-card unlock place. */
    public static final String SPECIAL_CARD = "special_card";

    /** The banner place. */
    public static final String BANNER = "banner";

    public AdPlacement(String placementId, List<? extends AdLoadable> sources, boolean rewarded, long freq) {
        super(placementId, sources, rewarded, freq);
    }
}
