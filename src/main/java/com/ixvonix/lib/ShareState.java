package com.ixvonix.lib;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Share hand-offs: pendingShare holds what was sent to the share screen until its result comes
 * back; readBadgeInfo takes the badge passed to the home screen under "badge_info".
 */
public final class ShareState {
    public static Object pendingShare;

    private ShareState() {
    }

    public static Serializable readBadgeInfo(Bundle extras) {
        if (extras == null) {
            return null;
        }
        return extras.getSerializable("badge_info");
    }
}
