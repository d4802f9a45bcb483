package com.ixvonix.lib;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The libraries' own private members (a function object's body, a field), reached by name for the
 * merged callers that run them directly. A member missing from the library version on the class
 * path is an IllegalStateException.
 */
public final class LibraryInternals {
    private LibraryInternals() {
    }

    /** Runs the private method {@code name} of cls or a superclass (the one taking as many arguments) on owner, or statically when owner is null. */
    public static Object call(Class<?> cls, Object owner, String name, Object... args) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.getName().equals(name) || method.getParameterCount() != args.length) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    return method.invoke(owner, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(cls.getName() + " has no " + name);
    }

    /** Reads cls's private field {@code name} of owner, or the static one when owner is null. */
    public static Object get(Class<?> cls, Object owner, String name) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls.getName() + " has no " + name, e);
        }
    }

    /** Writes cls's private field {@code name} of owner. */
    public static void set(Class<?> cls, Object owner, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls.getName() + " has no " + name, e);
        }
    }
}
