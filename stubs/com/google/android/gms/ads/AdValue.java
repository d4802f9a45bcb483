// Stand-in for the Google Mobile Ads SDK paid-event value (com.google.android.gms.ads.AdValue).
package com.google.android.gms.ads;

/** What one ad impression earned, in micros of a currency. */
public class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
