// Stand-in for the Google Mobile Ads SDK ad request (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

/** An ad request; the stand-in carries no targeting. */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        /** Extras for one network adapter; the stand-in serves no network, so they go unread. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
