/*
 * Final BaseNamed subclass with an unnamed constructor and one that passes pName to BaseNamed.
 */
package com.ixvonix.lib;

public final class DefaultNamed extends BaseNamed {
    public DefaultNamed() {}

    public DefaultNamed(final String pName) {
        super(pName);
    }
}
