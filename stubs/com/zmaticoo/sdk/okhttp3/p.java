// Stand-in for the zMaticoo SDK's bundled HTTP response (com.zmaticoo.sdk.okhttp3.p): the request it answers.
package com.zmaticoo.sdk.okhttp3;

public class p {
    public final d request;

    public p(d request) {
        this.request = request;
    }
}
