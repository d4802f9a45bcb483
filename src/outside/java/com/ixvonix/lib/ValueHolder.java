/*
 * Holds one ReaderFragment in a final field set at construction.
 */
package com.ixvonix.lib;

public final class ValueHolder {
    public final ReaderFragment value;

    public ValueHolder(ReaderFragment value) {
        this.value = value;
    }
}
