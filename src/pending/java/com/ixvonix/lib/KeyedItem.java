package com.ixvonix.lib;

/**
 * An item context that also exposes its key.
 */
public interface KeyedItem extends ItemContext {

    ItemKey getKey();
}
