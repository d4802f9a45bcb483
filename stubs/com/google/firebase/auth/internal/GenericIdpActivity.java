// Stand-in for Firebase Auth's GenericIdpActivity (the screen that opens an identity provider's sign-in page).
package com.google.firebase.auth.internal;

import androidx.fragment.app.FragmentActivity;

public class GenericIdpActivity extends FragmentActivity {
}
