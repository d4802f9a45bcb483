package com.ixvonix.lib;

/**
 * Base of the nodes of a parsed JSON tree.
 */
public abstract class TreeElement {
}
