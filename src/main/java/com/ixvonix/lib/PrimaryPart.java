package com.ixvonix.lib;

/** The first of the two parts a pair is made of. */
public interface PrimaryPart {
}
