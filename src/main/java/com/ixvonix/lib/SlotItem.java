package com.ixvonix.lib;

/**
 * One entry of the slot (lucky flop) strip, kept as the tag of its view.
 */
public class SlotItem {
}
