package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;

/** Keeps the install channel the app reports under, read from the "pref_install_channel" setting. */
public final class ChannelHelper {
    /** The channel last read, or null before the first update. */
    public static volatile String currentChannel;

    private ChannelHelper() {
    }

    /** Reads the channel again; with report the change is also sent as an event. */
    public static void updateChannel(Context context, boolean report) {
        String channel = EventTracker.getString(context, InstallSource.PREF_INSTALL_CHANNEL);
        currentChannel = channel;
        if (report) {
            Bundle bundle = new Bundle();
            bundle.putString("channel", channel);
            EventTracker.log(bundle, "Install_Channel_Update");
        }
    }
}
