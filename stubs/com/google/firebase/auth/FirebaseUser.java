// Stand-in for Firebase Authentication's signed-in user (the local account FirebaseAuth signs in).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
