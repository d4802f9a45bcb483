package com.ixvonix.lib;

/** The install channel (where the user came from, such as "fb" for a Facebook deep link); TAG is its log tag. */
public final class InstallChannel {
    public static final String TAG = "InstallChannel";

    private InstallChannel() {
    }
}
