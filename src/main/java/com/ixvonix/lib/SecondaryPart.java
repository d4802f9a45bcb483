package com.ixvonix.lib;

/** The second of the two parts a pair is made of. */
public interface SecondaryPart {
}
