package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries registered by descriptor id; a new entry under an id replaces the old one.
 */
public final class Registry {
    public final Map<Object, Object> entries = new HashMap<>();
}
