package com.ixvonix.lib;

import android.view.View;

/**
 * Run when the discover module's banner ad shows: the banner's frame comes into view.
 */
public final class DiscoverBannerCallback implements Invokable {
    private final View bannerFrame;

    public DiscoverBannerCallback(View bannerFrame) {
        this.bannerFrame = bannerFrame;
    }

    @Override
    public Object invoke() {
        bannerFrame.setVisibility(View.VISIBLE);
        return UnitValue.INSTANCE;
    }
}
