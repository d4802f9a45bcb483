// Stand-in for the zMaticoo SDK's network layer (com.zmaticoo.sdk.base.network.Networking): no network in the stand-in, so a request gets an empty response.
package com.zmaticoo.sdk.base.network;

import com.zmaticoo.sdk.okhttp3.d;
import com.zmaticoo.sdk.okhttp3.p;

public final class Networking {
    private Networking() {
    }

    public static p a(d request) {
        return new p(request);
    }
}
