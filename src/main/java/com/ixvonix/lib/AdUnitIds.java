package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad unit ids of the in-app ad setup, by name ("admob_banner_ad_detail_banner_1", ...). This
 * build carries no network ids: a name that was never given an id is its own id, which the ad SDK
 * stand-ins accept like any other.
 */
public final class AdUnitIds {
    private static final Map<String, String> ids = new HashMap<>();

    private AdUnitIds() {
    }

    /** The id set for a name, or the name itself. */
    public static String byName(String name) {
        String id = ids.get(name);
        return id != null ? id : name;
    }

    /** Gives a name its ad unit id. */
    public static void put(String name, String adUnitId) {
        ids.put(name, adUnitId);
    }
}
