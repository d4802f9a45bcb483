// Stand-in for Firebase Auth's RecaptchaActivity (the screen that opens the reCAPTCHA check page).
package com.google.firebase.auth.internal;

import androidx.fragment.app.FragmentActivity;

public class RecaptchaActivity extends FragmentActivity {
}
