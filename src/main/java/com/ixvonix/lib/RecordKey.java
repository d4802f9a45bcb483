package com.ixvonix.lib;

/** What a list record is filed under; two keys with the same name are the same key. */
public final class RecordKey {
    public final String name;

    public RecordKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RecordKey && ((RecordKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
