package com.ixvonix.lib;

/**
 * Takes component definitions as they are declared.
 */
public interface DefinitionHandler {
    void submitDefinition(ComponentDefinition definition);
}
