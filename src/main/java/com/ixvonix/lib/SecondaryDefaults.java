package com.ixvonix.lib;

/** The second part used when none is given. */
public final class SecondaryDefaults implements SecondaryPart {
    public static final SecondaryDefaults INSTANCE = new SecondaryDefaults();

    private SecondaryDefaults() {
    }
}
