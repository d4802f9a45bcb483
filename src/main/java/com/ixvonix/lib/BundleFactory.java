package com.ixvonix.lib;

/**
 * A one-result load that emits into its emitter when subscribed; the same as {@link LogCallback},
 * under the method name these loads use.
 */
public interface BundleFactory extends LogCallback {
    void subscribe(ResourceEmitter emitter);

    @Override
    default void handleResource(ResourceEmitter emitter) {
        subscribe(emitter);
    }
}
