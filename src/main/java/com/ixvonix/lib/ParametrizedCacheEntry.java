package com.ixvonix.lib;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The serializers of one generic class, keyed by their list of type arguments.
 */
public final class ParametrizedCacheEntry {
    public final ConcurrentHashMap<Object, Object> serializers = new ConcurrentHashMap<>();
}
