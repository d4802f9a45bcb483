package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;

/**
 * The serializer computed for one class; null when the class has none.
 */
public final class CachedSerializer {
    public final KSerializer<?> serializer;

    public CachedSerializer(KSerializer<?> serializer) {
        this.serializer = serializer;
    }
}
