// Stand-in for an InMobi internal (com.inmobi.media.Ob): fires a tracking url with its parameters.
package com.inmobi.media;

import java.util.Map;

public final class Ob {
    private Ob() {
    }

    /** Hands the url and parameters to the callback. */
    public static void c(String url, Map params, Sb callback) {
        callback.a(url, params);
    }
}
