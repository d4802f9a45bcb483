// Stand-in for the zMaticoo SDK's bundled HTTP request (com.zmaticoo.sdk.okhttp3.d).
package com.zmaticoo.sdk.okhttp3;

public class d {
}
