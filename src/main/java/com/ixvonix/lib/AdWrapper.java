package com.ixvonix.lib;

/**
 * One ad of a banner slot's list: its ad unit id, its type code ({@link AdTypes}: 3 AdMob native,
 * 5 AdMob banner, 8 Ad Manager banner, 10 Smaato, 11 MAX, 12 InMobi, 13 PubMatic, 14 TopOn) and,
 * for a native ad, how it is dressed.
 */
public class AdWrapper {
    public final String adUnitId;
    public final int adType;
    public NativeBannerEffect effect;

    public AdWrapper(String adUnitId, int adType) {
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getAdType() {
        return adType;
    }

    public NativeBannerEffect getEffect() {
        return effect;
    }

    public void setEffect(NativeBannerEffect effect) {
        this.effect = effect;
    }
}
