// Stand-in for the InMobi banner view (com.inmobi.ads.InMobiBanner): loads plainly and calls back.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

/** An InMobi banner for a numeric placement id; a load succeeds on the main thread unless destroyed. */
public class InMobiBanner extends RelativeLayout {
    private final long placementId;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoadSucceeded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
