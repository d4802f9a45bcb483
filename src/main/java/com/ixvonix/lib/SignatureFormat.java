package com.ixvonix.lib;

/**
 * How much of a method signature a description shows.
 */
public enum SignatureFormat {
    SHORT,
    LONG
}
