package com.ixvonix.lib;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

import java.util.HashMap;
import java.util.Map;

/** The Smaato banner views by ad space id (one live view per id), and the banner sizes used. */
public final class SmaatoBannerManager {
    public static final Map<String, BannerView> bannerViews = new HashMap<>();

    private SmaatoBannerManager() {
    }

    public enum SmaatoBannerSize {
        XX_LARGE_320x50(BannerAdSize.XX_LARGE_320x50);

        public final BannerAdSize adSize;

        SmaatoBannerSize(BannerAdSize adSize) {
            this.adSize = adSize;
        }

        public BannerAdSize getAdSize() {
            return adSize;
        }
    }
}
