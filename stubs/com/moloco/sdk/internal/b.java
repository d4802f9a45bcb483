// Stand-in for the Moloco SDK internal class com.moloco.sdk.internal.b (only f(): the app's install time).
package com.moloco.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixvonix.lib.AppContextHelper;

public final class b {
    private b() {
    }

    /** Time the app was first installed, in epoch milliseconds (0 when unknown). */
    public static long f() {
        Context context = AppContextHelper.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
