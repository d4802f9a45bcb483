package com.norsalix.art.request;

/** Requests on the subscription host; SubscribeApiFactory builds it, no caller requests anything yet. */
public interface SubscribeApi {
}
