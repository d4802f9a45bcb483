// Stand-in for Firebase Authentication: no sign-in service here, so nobody is ever signed in.
package com.google.firebase.auth;

import java.util.Locale;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private String languageCode;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Sign-in texts would follow the device language. */
    public void useAppLanguage() {
        languageCode = Locale.getDefault().getLanguage();
    }

    /** The signed-in user; always null here, as nobody can sign in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
