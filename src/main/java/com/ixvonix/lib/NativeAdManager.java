package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import com.norsalix.art.ad.AdLoadCallback;

/**
 * Loads AdMob native ads ahead of the screen that shows them (the task-enter native ad): the ad
 * waits in the {@link AdMobAdLoader} cache until a view takes it.
 */
public final class NativeAdManager {
    public static final NativeAdManager instance = new NativeAdManager();

    public static final class Holder {
        public static final NativeAdManager INSTANCE = instance;

        private Holder() {
        }
    }

    private NativeAdManager() {
    }

    /** Loads the unit's native ad into the cache; {@code reload} drops a cached one first. */
    public void load(Context context, String adUnitId, boolean reload) {
        AdMobAdLoader.Holder.instance.loadNativeAd(context, adUnitId, new AdLoadCallback() {
            @Override
            public void onLoaded(Object ad) {
                Log.d("NativeAdManager", "native ad ready: " + adUnitId);
            }

            @Override
            public void onFailed(String errorMsg) {
                Log.d("NativeAdManager", "native ad failed: " + adUnitId + " " + errorMsg);
            }
        }, reload, 0, true);
    }

    public void preload(Context context, String adUnitId, boolean reload) {
        load(context, adUnitId, reload);
    }
}
