package com.ixvonix.lib;

import java.util.HashSet;

/**
 * Settings of the push/cross-promotion client (SmartCross.getConfigInstance()): app id,
 * notification look, the activities a notification opens, default banners and texts, and the
 * notification ids the client may post under.
 */
public final class PushConfig {
    public String appId;
    public int iconRes;
    public int iconColor;
    public int launcherIcon;
    public Class<?> mainActivity;
    public Class<?> launchActivity;
    public int[] bannerIds = new int[0];
    public String defaultTitle;
    public String defaultSubtitle;
    public final HashSet<Integer> notificationIds = new HashSet<>();
}
