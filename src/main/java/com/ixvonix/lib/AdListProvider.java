package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app ad list of a banner location: "ad_location_save_finish" has one AdMob native ad; a
 * location without an in-app list has none. Each call gives new entries, so a caller may dress them.
 */
public final class AdListProvider {
    private AdListProvider() {
    }

    public static List<AdWrapper> getAdList(String location) {
        List<AdWrapper> list = new ArrayList<>();
        if ("ad_location_save_finish".equals(location)) {
            list.add(new AdWrapper(AdUnitIds.byName("admob_native_ad_save_finish"), AdTypes.ADMOB_NATIVE));
        }
        return list;
    }
}
