// Stand-in for Firebase Authentication's signed-in user (never handed out: nobody signs in here).
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
