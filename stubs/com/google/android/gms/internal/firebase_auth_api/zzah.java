// Stand-in for Firebase Auth's string helper (null-or-empty test).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzah {
    private zzah() {
    }

    public static boolean zzc(String value) {
        return value == null || value.isEmpty();
    }
}
