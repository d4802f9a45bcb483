/*
 * Read-only key and value pair: the getters return the stored pair and setValue always throws.
 * Equality and hashing use both fields, with nulls allowed.
 */
package com.ixvonix.lib;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ImmutableMapEntry<K, V> implements Map.Entry<K, V>, KMappedMarker {
    public final K key;
    public final V value;

    public ImmutableMapEntry(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ImmutableMapEntry can be equal, even if a different Map.Entry holds the
        // same pair.
        if (!(obj instanceof ImmutableMapEntry)) {
            return false;
        }
        ImmutableMapEntry immutableMapEntry = (ImmutableMapEntry) obj;
        if (KotlinIntrinsics.areEqual(this.key, immutableMapEntry.key) && KotlinIntrinsics.areEqual(this.value, immutableMapEntry.value)) {
            return true;
        }
        return false;
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        K k = this.key;
        int keyHash = k == null ? 0 : k.hashCode();
        V v = this.value;
        // Null parts count as 0: key hash 2 and value hash 5 give 2 * 31 + 5 = 67.
        return (keyHash * 31) + (v != null ? v.hashCode() : 0);
    }

    @Override
    public V setValue(V v) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        return "MapEntry(key=" + this.key + ", value=" + this.value + ')';
    }
}
