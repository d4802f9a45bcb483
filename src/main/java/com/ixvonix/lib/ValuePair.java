/*
 * Holds two fixed values; getVideoSize returns (height, width) in one.
 */
package com.ixvonix.lib;

/** Two values read together. */
public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
