package com.ixvonix.lib;

/**
 * A method as a trace names it: declaring type, name and parameter types.
 */
public final class MethodSignature {
    public final Class<?> declaringType;
    public final String name;
    public final Class<?>[] parameterTypes;

    public MethodSignature(Class<?> declaringType, String name, Class<?>[] parameterTypes) {
        this.declaringType = declaringType;
        this.name = name;
        this.parameterTypes = parameterTypes;
    }

    /** The short form: "Type.name(..)" when there are parameters, "Type.name()" otherwise. */
    public String describe() {
        String params = parameterTypes != null && parameterTypes.length > 0 ? ".." : "";
        return declaringType.getSimpleName() + "." + name + "(" + params + ")";
    }
}
