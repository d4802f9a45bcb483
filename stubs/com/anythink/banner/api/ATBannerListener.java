// Stand-in for the AnyThink (TopOn) banner listener (com.anythink.banner.api.ATBannerListener).
package com.anythink.banner.api;

public interface ATBannerListener {
    void onBannerLoaded();

    void onBannerFailed(String errorMsg);
}
