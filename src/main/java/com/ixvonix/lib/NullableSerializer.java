/*
 * Wraps a kotlinx.serialization serializer so it also accepts null. The descriptor is the nullable
 * form of the wrapped one, serialization and deserialization delegate only for non-null values,
 * and equality and hashing depend solely on the wrapped serializer.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class NullableSerializer implements KSerializer {
    public final KSerializer serializer;
    public final SerialDescriptor descriptor;

    public NullableSerializer(KSerializer serializer) {
        RuntimeChecks.checkNotNullParameter(serializer, "serializer");
        this.serializer = serializer;
        this.descriptor = SerialDescriptorsKt.getNullable(serializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // decodeNotNullMark reports whether a non-null value follows; only then is the wrapped
        // serializer invoked, otherwise the result is null.
        return decoder.decodeNotNullMark() ? decoder.decodeSerializableValue(serializer) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another NullableSerializer of the same runtime class wrapping an equal
        // serializer.
        if (obj != null && Reflection.getOrCreateKotlinClass(NullableSerializer.class).equals(Reflection.getOrCreateKotlinClass(obj.getClass()))) {
            NullableSerializer other = (NullableSerializer) obj;
            if (!RuntimeChecks.areEqual(serializer, other.serializer)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final int hashCode() {
        // Matches equals: two wrappers around equal serializers hash the same.
        return serializer.hashCode();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value never reaches the wrapped serializer and goes to encoder.encodeNull() instead.
        if (value != null) {
            encoder.encodeSerializableValue(serializer, value);
        } else {
            encoder.encodeNull();
        }
    }
}
