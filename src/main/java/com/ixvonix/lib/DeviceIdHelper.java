package com.ixvonix.lib;

import android.content.Context;
import android.provider.Settings;

/** This device's id for server records: the Android id, read once and then kept in {@link #cachedId}. */
public final class DeviceIdHelper {
    public static String cachedId;

    private DeviceIdHelper() {
    }

    /** The device id, or null when there is no context to read it from or the system has none. */
    public static String getDeviceId() {
        if (cachedId == null) {
            Context context = AppContextHelper.getContext();
            if (context != null) {
                cachedId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        return cachedId;
    }
}
