package com.ixvonix.lib;

import android.content.Context;

/** Records that an ad of a place showed on screen: it counts as a banner impression and is logged while ad debugging is on. */
public final class AdDisplayHelper {
    private AdDisplayHelper() {
    }

    public static void show(Context context, String placement) {
        AdImpressionCounter.increment();
        if (DebugSettings.showAdDebugInfo) {
            DebugLog.logShow(placement);
        }
    }
}
