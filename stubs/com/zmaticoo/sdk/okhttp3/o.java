// Stand-in for the zMaticoo SDK's bundled HTTP call step (com.zmaticoo.sdk.okhttp3.o): a request in, a response out.
package com.zmaticoo.sdk.okhttp3;

public interface o {
    p a(d request);
}
