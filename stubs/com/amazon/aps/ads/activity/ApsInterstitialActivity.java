// Stand-in for the Amazon APS full-screen interstitial activity: its deferred close action.
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsInterstitialActivity extends Activity {
    /** Closes the interstitial screen. */
    public static void a(ApsInterstitialActivity activity) {
        activity.finish();
    }
}
