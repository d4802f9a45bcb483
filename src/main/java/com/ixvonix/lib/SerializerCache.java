package com.ixvonix.lib;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

/**
 * Looks up the serializer of a class, computed once per class.
 */
public interface SerializerCache {
    KSerializer<?> getSerializer(KClass<?> kClass);
}
