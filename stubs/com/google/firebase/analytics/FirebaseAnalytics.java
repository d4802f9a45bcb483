// Stand-in for Firebase Analytics: events go to the debug log, nowhere else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
    }

    /** The kinds of consent the app reports. */
    public enum ConsentType {
        AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
    }

    public enum ConsentStatus {
        GRANTED, DENIED
    }

    private final java.util.EnumMap<ConsentType, ConsentStatus> consent = new java.util.EnumMap<>(ConsentType.class);

    /** Records the user's consent; the entries given replace the earlier ones. */
    public void setConsent(java.util.Map<ConsentType, ConsentStatus> consentSettings) {
        consent.putAll(consentSettings);
        Log.d("FirebaseAnalytics", "setConsent " + consent);
    }
}
