// Stand-in for an InMobi internal (com.inmobi.media.Sa): a session that records events.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class Sa {
    public final List<Va> events = new ArrayList<>();

    /** Records the event on the session. */
    public static void a(Sa session, Va event) {
        session.events.add(event);
    }
}
