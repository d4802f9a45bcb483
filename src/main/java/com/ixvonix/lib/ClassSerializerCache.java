package com.ixvonix.lib;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.KSerializer;

/**
 * Per-class serializer cache: the factory runs on a class's first lookup and its answer (even
 * null) is kept for that class.
 */
public final class ClassSerializerCache {
    private final SingleArgFunction factory;
    private final ConcurrentHashMap<Class<?>, CachedSerializer> entries = new ConcurrentHashMap<>();

    public ClassSerializerCache(SingleArgFunction factory) {
        this.factory = factory;
    }

    public Object get(Class<?> type) {
        CachedSerializer entry = entries.get(type);
        if (entry == null) {
            entry = new CachedSerializer((KSerializer<?>) factory.invoke(JvmClassMappingKt.getKotlinClass(type)));
            CachedSerializer existing = entries.putIfAbsent(type, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        return entry;
    }
}
