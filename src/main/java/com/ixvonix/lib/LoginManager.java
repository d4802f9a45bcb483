package com.ixvonix.lib;

/**
 * The account signed in to cloud sync. clearAccount forgets it, so the app acts signed out.
 */
public final class LoginManager {
    private static volatile Object account;

    private LoginManager() {
    }

    public static void clearAccount() {
        account = null;
    }

    /** Told how a log-in attempt ended. */
    public interface TaskCallback {
        void onSuccess();

        void onFailure();
    }
}
