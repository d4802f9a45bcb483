package com.ixvonix.lib;

import io.reactivex.Single;

/** A load that ends its emitter with one result or an error. */
public interface LogCallback {
    void handleResource(ResourceEmitter emitter);

    /** The load as a Single; it runs on subscription. */
    default Single<Object> toSingle() {
        return Single.create(emitter -> handleResource(new ResourceEmitter(emitter)));
    }
}
