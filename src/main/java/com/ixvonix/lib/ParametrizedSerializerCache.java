package com.ixvonix.lib;

import java.util.ArrayList;

import kotlin.reflect.KClass;

/**
 * Looks up the serializer of a generic class for one list of type arguments, computed once per
 * class and arguments. The answer is a Result: the serializer, or the failure of the lookup.
 */
public interface ParametrizedSerializerCache {
    Object getParametrizedSerializer(KClass<?> kClass, ArrayList<?> types);
}
