package com.ixvonix.lib;

/**
 * Something that holds data in memory and can drop it.
 */
public interface MemoryClearable {
    void clearMemory();
}
