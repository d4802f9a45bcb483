package com.ixvonix.lib;

/**
 * Map key that pairs a qualifier class with a type class; equality and the hash both depend on the
 * two classes. ofType fills in DefaultQualifier, and toString leaves the qualifier out in that
 * case. For example, ofType(String.class) prints as "java.lang.String".
 */
public final class TypeKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public TypeKey(Class<?> cls, Class<?> cls2) {
        this.qualifier = cls;
        this.type = cls2;
    }

    public static TypeKey ofType(Class<?> cls) {
        return new TypeKey(DefaultQualifier.class, cls);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly TypeKey, not a subclass; since the class is final, this matches any
        // TypeKey. A null qualifier or type throws NullPointerException here and in hashCode.
        if (obj == null || TypeKey.class != obj.getClass()) {
            return false;
        }
        TypeKey typeKey = (TypeKey) obj;
        return this.type.equals(typeKey.type) && this.qualifier.equals(typeKey.qualifier);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes both parts, so keys that are equal under equals always hash the same.
        return this.qualifier.hashCode() + (this.type.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        Class<?> cls = this.type;
        Class<?> cls2 = this.qualifier;
        // A non-default qualifier prints as "@" plus its class name, a space, and then the type
        // name.
        return cls2 == DefaultQualifier.class ? cls.getName() : "@" + cls2.getName() + " " + cls.getName();
    }
}
