/*
 * Declares how banner, interstitial and rewarded ads are loaded from a context and request
 * metadata, with each result going to a handler of the matching type.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public interface ScarAdLoader {
    /**
     * Only the banner load takes a view to place the ad in, along with a width and a height.
     */
    public void loadBannerAd(Context context, BannerView bannerView, AdRequestMetadata metadata, int width, int height, ScarBannerAdHandler handler);

    public void loadInterstitialAd(Context context, AdRequestMetadata metadata, ScarInterstitialAdHandler handler);

    public void loadRewardedAd(Context context, AdRequestMetadata metadata, ScarRewardedAdHandler handler);
}
