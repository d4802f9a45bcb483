package com.ixvonix.lib;

/** What a component factory can ask for while building its instance: a dependency by type and qualifier. */
public interface DependencyContainer {
    Object get(TypeKey key);
}
