// Stand-in for the AnyThink (TopOn) banner view (com.anythink.banner.api.ATBannerView): loads plainly and calls back.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Map;

/** A TopOn banner; a load for a non-blank placement id succeeds on the main thread. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private Map<String, Object> localExtra;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ATBannerListener l = listener;
            if (l == null) {
                return;
            }
            if (placementId == null || placementId.trim().isEmpty()) {
                l.onBannerFailed("Invalid placement id");
            } else {
                l.onBannerLoaded();
            }
        });
    }
}
