// Stand-in for the Fyber SDK's error report types (com.fyber.inneractive.sdk.network.t): maps an Ignite error event to its report type.
package com.fyber.inneractive.sdk.network;

import com.ixvonix.lib.IgniteErrorEvent;

import java.util.EnumMap;
import java.util.Map;

public class t {
    private static final Map<IgniteErrorEvent, t> TYPES = new EnumMap<>(IgniteErrorEvent.class);

    public final String name;

    public t(String name) {
        this.name = name;
    }

    /** The report type of the event, or null when the event has none. */
    public static t a(IgniteErrorEvent event) {
        return TYPES.get(event);
    }
}
