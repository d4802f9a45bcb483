// Stand-in for Firebase Authentication: no sign-in service here; signing in gives a local account on this device.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Locale;
import java.util.UUID;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private String languageCode;
    private volatile FirebaseUser currentUser;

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

    /** The signed-in user, or null when nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in at once as a new local account (kept until signOut). */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = new LocalUser(UUID.randomUUID().toString());
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }

    private static final class LocalUser extends FirebaseUser {
        private final String uid;

        LocalUser(String uid) {
            this.uid = uid;
        }

        @Override
        public String getUid() {
            return uid;
        }
    }
}
