package com.ixvonix.lib;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The component definitions submitted so far, each once, in submission order.
 */
public final class DefinitionRegistry {
    private final Set<ComponentDefinition> definitions = new LinkedHashSet<>();

    /** Adds the definition; false when an equal one was there already. */
    public boolean add(ComponentDefinition definition) {
        return definitions.add(definition);
    }
}
