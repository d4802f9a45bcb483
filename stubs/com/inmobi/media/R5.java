// Stand-in for an InMobi internal (com.inmobi.media.R5): an in-memory cache of entries by key.
package com.inmobi.media;

import java.util.LinkedHashMap;

public final class R5 {
    private R5() {
    }

    /** Puts the entry into the map under its key. */
    public static void a(LinkedHashMap map, N5 entry) {
        map.put(entry.key, entry);
    }
}
