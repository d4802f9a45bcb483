/*
 * Abstract subclass of BaseComponent that adds no members of its own.
 */
package com.ixvonix.lib;

public abstract class ExtendedBase extends BaseComponent {
}
