/*
 * Serializes float arrays element by element through an encoder and rebuilds them through a
 * growable FloatArrayBuilder, with one shared instance built on the float element serializer.
 * Decoding starts from empty() or toBuilder and calls readElement once per element; encoding walks
 * writeContent over the first size elements.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;

public final class FloatArraySerializer extends SerializerBase {
    public static final FloatArraySerializer instance;

    static {
        instance = new FloatArraySerializer(FloatElementSerializer.INSTANCE);
    }

    public FloatArraySerializer(KSerializer me) {
        super(me);
    }

    @Override
    public float[] empty() {
        return new float[0];
    }

    @Override
    public int getSize(Object value) {
        float[] content = (float[]) value;
        KotlinChecks.checkNotNullParameter(content, "<this>");
        return content.length;
    }

    @Override
    public FloatArrayBuilder toBuilder(Object value) {
        float[] content = (float[]) value;
        KotlinChecks.checkNotNullParameter(content, "<this>");
        FloatArrayBuilder buffer = new FloatArrayBuilder();
        buffer.buffer = content;
        buffer.position = content.length;
        buffer.ensureCapacity(10);
        return buffer;
    }

    @Override
    public void readElement(ElementDecoder in, int i, Object builder, boolean parentHasRead) {
        FloatArrayBuilder content = (FloatArrayBuilder) builder;
        KotlinChecks.checkNotNullParameter(content, "builder");
        float e = in.decodeFloatElement(descriptor, i);
        ArrayBuilderBase.ensureCapacityDefault(content);
        float[] elements = content.buffer;
        int useIndex = content.position;
        content.position++;
        elements[useIndex] = e;
    }

    /**
     * Example: [1.5, 2.0] with size 2 encodes (0, 1.5) then (1, 2.0); a size above the array
     * length throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void writeContent(ElementEncoder wo, Object value, int size) {
        float[] content = (float[]) value;
        KotlinChecks.checkNotNullParameter(wo, "encoder");
        KotlinChecks.checkNotNullParameter(content, "content");

        for(int i = 0; i < size; ++i) {
            float oi = content[i];
            wo.encodeFloatElement(descriptor, i, oi);
        }

    }
}
