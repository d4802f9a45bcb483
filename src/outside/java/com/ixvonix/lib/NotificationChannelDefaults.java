/*
 * Builds one shared default notification configuration when the class loads: a header with the app
 * icon, default behavior, and a channel keyed application_notification with an empty list, with no
 * name set.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import java.util.ArrayList;

public final class NotificationChannelDefaults {
    public static final NotificationConfig defaultChannel;
    public Context context;

    static {
        int iconRes = AppDrawables.ic_app_icon;
        HeaderInfo header = new HeaderInfo(null, iconRes, 4886754, true);
        NotificationBehavior behavior = new NotificationBehavior();
        ArrayList list = new ArrayList<>();
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION, so the channel uses the device's default
        // notification sound.
        Uri soundUri = RingtoneManager.getDefaultUri(2);
        KotlinChecks.checkValueNotNull(soundUri, "RingtoneManager.getDefau\u2026anager.TYPE_NOTIFICATION)");
        ChannelInfo channel = new ChannelInfo(0, "application_notification", "Application notifications.",
                "General application notifications.", 0, 0, list, soundUri, true);
        NotificationConfig config = new NotificationConfig();
        config.name = null;
        config.header = header;
        config.behavior = behavior;
        config.channel = channel;
        defaultChannel = config;
    }
}
