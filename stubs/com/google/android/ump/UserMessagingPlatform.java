// Stand-in for Google UMP's entry point: one consent information per process; no consent form runs here, so consent is not required.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                @Override
                public int getConsentStatus() {
                    return ConsentStatus.NOT_REQUIRED;
                }

                @Override
                public boolean canRequestAds() {
                    int status = getConsentStatus();
                    return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
                }
            };
        }
        return consentInformation;
    }
}
