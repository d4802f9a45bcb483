/*
 * Abstract immutable Map base: subclasses supply the entry set, key set, value collection and
 * size, and the standard Map views, size, isEmpty and hashCode delegate to them. Every mutator
 * throws UnsupportedOperationException. containsValue scans entries linearly, and equals compares
 * against any Map by size and then by looking up each of the other map's entries here.
 */
package com.ixvonix.lib;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMap implements Map, kotlin.jvm.internal.markers.KMappedMarker {
    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsValue(Object obj) {
        // An empty entry set returns false without iterating.
        Set entries = getEntries();
        if (entries.isEmpty()) {
            return false;
        }
        for (Object entry : entries) {
            if (RuntimeChecks.areEqual(((Map.Entry) entry).getValue(), obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return getEntries();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map other = (Map) obj;
        if (getSize() != other.size()) {
            return false;
        }
        Iterable iterable = (Iterable) other.entrySet();
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                // A null entry in the other map makes the maps unequal.
                if (entry != null) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Object ownValue = get(key);
                    // A null own value only matches when the key is actually present, so {a=null}
                    // and {b=null} differ: get(b) is null like the other value, but containsKey(b)
                    // is false.
                    if (RuntimeChecks.areEqual(value, ownValue) && (ownValue != null || containsKey(key))) {
                        continue;
                    }
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes via the entry set, so equal maps hash alike as long as getEntries follows the Set
        // hashCode contract.
        return getEntries().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return getSize() == 0;
    }

    @Override
    public final Set keySet() {
        return getKeys();
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final String toString() {
        // Renders entries joined by ", " inside braces; SwitchLambda formats each entry.
        return ListUtils.joinToString(getEntries(), ", ", "{", "}", new SwitchLambda(this, 1), 24);
    }

    @Override
    public final Collection values() {
        return getValues();
    }

    public abstract Set getEntries();

    public abstract Set getKeys();

    public abstract int getSize();

    public abstract Collection getValues();
}
