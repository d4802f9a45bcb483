package com.ixvonix.lib;

/**
 * Abstract root type with no members of its own.
 */
public abstract class BaseComponent {
}
