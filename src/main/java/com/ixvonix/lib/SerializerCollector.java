package com.ixvonix.lib;

/** Marks a class that collects contextual serializers (EventLogger.registerContextual). */
public interface SerializerCollector {
}
