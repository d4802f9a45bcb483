package com.ixvonix.lib;

/** Builds a component's instance from the dependencies the container hands it. */
public interface ComponentCreator {
    Object create(DependencyContainer container);
}
