/*
 * Holds mutable path state and, for kind 1, renders it as a JSON path string through toString.
 * When a path is rendered, elements and indices are parallel arrays filled up to slot depth. build
 * instead reads them as a String and a Long to make a ValueRecord.
 */
package com.ixvonix.lib;

import java.io.Serializable;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonPathBuilder {
    public int depth;
    public Serializable elements;
    public Serializable indices;
    public final int kind;

    public JsonPathBuilder(int i) {
        this.kind = i;
    }

    public ValueRecord build() {
        String str = "";
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new ValueRecord((String) elements, (Long) indices, depth);
    }

    public String buildPath() {
        StringBuilder sb = new StringBuilder("$");
        // depth is the index of the last filled slot, so depth + 1 entries are read; a depth of -1
        // renders just "$".
        int i = depth + 1;
        for (int i2 = 0; i2 < i; i2++) {
            Object obj = ((Object[]) elements)[i2];
            if (obj instanceof SerialDescriptor) {
                SerialDescriptor sd = (SerialDescriptor) obj;
                if (KotlinChecks.areEqual(sd.getKind(), DescriptorKinds.LIST)) {
                    // For a list, an index of -1 omits the bracket; index 3 gives "[3]".
                    int i3 = ((int[]) indices)[i2];
                    if (i3 != -1) {
                        sb.append("[");
                        sb.append(i3);
                        sb.append("]");
                    }
                } else {
                    int i4 = ((int[]) indices)[i2];
                    // For non-list descriptors a negative index skips the entry; otherwise a dot
                    // and the descriptor's f value for that index are appended.
                    if (i4 >= 0) {
                        sb.append(".");
                        sb.append(sd.f(i4));
                    }
                }
            } else if (obj != EventRepository.MARKER) {
                sb.append("['");
                sb.append(obj);
                sb.append("']");
            }
        }
        String builder = sb.toString();
        return builder;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return buildPath();
            // Kinds other than 1 fall back to Object's default string.
            default:
                return super.toString();
        }
    }
}
