package com.ixvonix.lib;

/** A value made on demand (a lazy value's initializer). */
public interface MediaBundleMarker {
    Object getValue();
}
