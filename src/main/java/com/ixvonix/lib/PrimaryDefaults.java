package com.ixvonix.lib;

/** The first part used when none is given. */
public final class PrimaryDefaults implements PrimaryPart {
    public static final PrimaryDefaults INSTANCE = new PrimaryDefaults();

    private PrimaryDefaults() {
    }
}
