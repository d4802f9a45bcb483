/*
 * Growable long buffer: ensureCapacity enlarges values before writes, size counts the slots in
 * use, and build copies exactly size elements into an UnsignedLongArray.
 */
package com.ixvonix.lib;

import java.util.Arrays;

public final class LongArrayBuilder extends PrimitiveArrayBuffer {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        // Arrays.copyOf returns a new array, so later writes to values do not change an already
        // built result.
        long[] copyOf = Arrays.copyOf(this.values, this.size);
        KotlinIntrinsics.checkNotNullExpression(copyOf, "copyOf(this, newSize)");
        return new UnsignedLongArray(copyOf);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        long[] current = this.values;
        // Grows to double the current length, or to requiredCapacity if that is larger. Length 8
        // needing 10 becomes 16, needing 20 becomes 20, and an empty array goes straight to
        // requiredCapacity.
        if (current.length < requiredCapacity) {
            int length = current.length * 2;
            if (requiredCapacity >= length) {
                length = requiredCapacity;
            }
            long[] copyOf = Arrays.copyOf(current, length);
            KotlinIntrinsics.checkNotNullExpression(copyOf, "copyOf(this, newSize)");
            this.values = copyOf;
        }
    }

    @Override
    public final int position() {
        return this.size;
    }
}
