package com.ixvonix.lib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Process and install facts the app reports with its analytics: the current process's name, the
 * app's first install time, the hours since then and the device's SDK level.
 */
public final class AnalyticsHolder2 {

    public AnalyticsHolder2() {
    }

    /** The name of the running process (the package name in the main process), or null. */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /** When the app was first installed (epoch ms), or now when the package manager can't say. */
    public static long getInstallTime() {
        Context context = AppContextHelper.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return System.currentTimeMillis();
        }
    }

    /** Whole hours since the first install. */
    public static long installHours() {
        return (System.currentTimeMillis() - getInstallTime()) / 3_600_000L;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The user id sent with every event ("Vuid"): this install's id once fetched, else "". */
    public String vuid() {
        String id = UserIdHolder.id;
        return id == null ? "" : id;
    }
}
