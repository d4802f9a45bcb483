// Stand-in for the Google Mobile Ads SDK paid-event listener (com.google.android.gms.ads.OnPaidEventListener).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
