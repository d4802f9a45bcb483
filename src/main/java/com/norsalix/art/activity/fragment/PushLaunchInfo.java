package com.norsalix.art.activity.fragment;

/**
 * Whether the app was opened from a push notification, and that push's id; the gallery logs its
 * image taps with them.
 */
public final class PushLaunchInfo {
    private PushLaunchInfo() {
    }

    public static boolean fromPush = false;
    public static String pushId = null;
}
