package com.ixvonix.lib;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The account signed in to cloud sync. clearAccount signs it out, so the app acts signed out.
 */
public final class LoginManager {
    private LoginManager() {
    }

    public static void clearAccount() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Told how a log-in attempt ended. */
    public interface TaskCallback {
        void onSuccess();

        void onFailure();
    }
}
