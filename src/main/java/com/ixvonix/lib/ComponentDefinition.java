/*
 * A value key for one component, a type plus an optional qualifier. Two definitions match when
 * their types are equal and their qualifiers are equal or both null.
 */
package com.ixvonix.lib;

/**
 * Declares one component: the type it provides, under an optional qualifier.
 */
public final class ComponentDefinition {
    public final Class<?> type;
    public final String qualifier;

    public ComponentDefinition(Class<?> type, String qualifier) {
        this.type = type;
        this.qualifier = qualifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentDefinition)) {
            return false;
        }
        ComponentDefinition other = (ComponentDefinition) obj;
        return type.equals(other.type)
                && (qualifier == null ? other.qualifier == null : qualifier.equals(other.qualifier));
    }

    @Override
    public int hashCode() {
        // The hash mixes the type's hash times 31 with the qualifier's hash, using 0 for null, so
        // definitions that are equal also hash alike.
        return type.hashCode() * 31 + (qualifier == null ? 0 : qualifier.hashCode());
    }
}
