/*
 * Holds an OkHttp request together with a call in two final fields.
 */
package com.ixvonix.lib;

import okhttp3.Call;
import okhttp3.Request;

public final class RequestCall {
    public final Call call;
    public final Request request;

    public RequestCall(Request request, Call call) {
        this.request = request;
        this.call = call;
    }
}
