// Stand-in for a Moloco VAST internal (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class e {
    /** One VAST event. */
    public static class a {
        public String name;
    }

    public final List<a> events = new ArrayList<>();

    /** Records the event. */
    public static Object a(e tracker, a event) {
        tracker.events.add(event);
        return Unit.INSTANCE;
    }

    /** Records the screen the events were measured on. */
    public static Object a(e tracker, com.moloco.sdk.common_adapter_internal.ScreenData screen, List<Object> results) {
        a event = new a();
        event.name = "screen " + (screen != null ? screen.width + "x" + screen.height : "unknown");
        tracker.events.add(event);
        return Unit.INSTANCE;
    }
}
