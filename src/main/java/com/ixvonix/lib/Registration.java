package com.ixvonix.lib;

/**
 * One pending registration: the registry it goes into, the descriptor it goes under and the
 * entry itself.
 */
public final class Registration {
    public final Object registry;
    public final Object descriptor;
    public final Object value;

    public Registration(Object registry, Object descriptor, Object value) {
        this.registry = registry;
        this.descriptor = descriptor;
        this.value = value;
    }
}
