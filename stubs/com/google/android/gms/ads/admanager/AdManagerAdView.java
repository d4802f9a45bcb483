// Stand-in for the Google Ad Manager banner view (com.google.android.gms.ads.admanager.AdManagerAdView).
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

    /**
     * Stored only; nothing in this stub reads them.
     */
    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }
}
