// Stand-in for Smaato's VAST event tracker (com.smaato.sdk.video.vast.tracking.VastEventTracker): records what it would fire.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.ArrayList;
import java.util.List;

public class VastEventTracker {
    public final List<String> fired = new ArrayList<>();

    /** Records the tracking url as fired. */
    public static void c(VastEventTracker tracker, Tracking tracking, PlayerState state) {
        tracker.fired.add(tracking.url);
    }
}
