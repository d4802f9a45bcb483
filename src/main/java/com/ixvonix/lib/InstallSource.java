package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Where the app was installed from: the ad network of the install (the channel kept in the
 * "pref_install_channel" setting, e.g. "fb" after a Facebook deep link) and whether the Play Store
 * installed it.
 */
public final class InstallSource {
    public static final String PREF_INSTALL_CHANNEL = "pref_install_channel";
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private InstallSource() {
    }

    /** The install's media source, or null while none is known. */
    public static String getMediaSource() {
        return EventTracker.getString(AppContextHelper.getContext(), PREF_INSTALL_CHANNEL);
    }

    /** True when the Play Store installed the app. */
    public static boolean isGooglePlayInstall() {
        Context context = AppContextHelper.getContext();
        PackageManager packageManager = context.getPackageManager();
        String installer;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = packageManager.getInstallerPackageName(context.getPackageName());
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return PLAY_STORE_PACKAGE.equals(installer);
    }
}
