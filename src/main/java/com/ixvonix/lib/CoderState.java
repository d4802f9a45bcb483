package com.ixvonix.lib;

/**
 * The shared state of a range coder that its literal and length coders work against.
 */
public final class CoderState {
}
