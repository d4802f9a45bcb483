// Stand-in for Firebase Auth's reCAPTCHA config response (holds the site key).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzafn {
    private final String siteKey;

    public zzafn(String siteKey) {
        this.siteKey = siteKey;
    }

    /** The site key, may be null or empty. */
    public String zza() {
        return siteKey;
    }
}
