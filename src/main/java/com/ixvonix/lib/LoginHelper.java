package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.LogInActivity;

/** Cloud-save sign-in for the screens: whether the user is signed in, and opening the sign-in screen for a result. */
public final class LoginHelper {
    private LoginHelper() {
    }

    public static boolean isLoggedIn(Context context) {
        return CloudSaveService.isLoggedIn(context);
    }

    /** Opens the sign-in screen; the fragment hears the outcome under {@code requestCode}. */
    public static void login(Fragment fragment, Activity activity, int requestCode) {
        fragment.startActivityForResult(new Intent(activity, LogInActivity.class), requestCode);
    }
}
