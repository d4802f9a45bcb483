package com.ixvonix.lib;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list's native-banner settings from remote config ("categorylist_nativebanner",
 * "recommendlist_nativebanner"), read with Gson: the banner spacing for new and old users and the
 * ads to fill the slots with, in order. "{}" leaves everything null (no banners).
 */
public final class AdBannerConfig {
    @SerializedName("new_user")
    public Interval newUser;

    @SerializedName("old_user")
    public Interval oldUser;

    @SerializedName("ads")
    public List<AdEntry> ads;

    /** Where banners go: the position of the first one and the spacing of the rest. */
    public static final class Interval {
        @SerializedName("first_interval")
        public int firstInterval;

        @SerializedName("others_interval")
        public int othersInterval;
    }

    /** One ad: its type ("admob_native_ad", ...) and ad unit id. */
    public static final class AdEntry {
        @SerializedName("type")
        public String type;

        @SerializedName("id")
        public String id;
    }
}
