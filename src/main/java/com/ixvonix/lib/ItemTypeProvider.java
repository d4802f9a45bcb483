/*
 * Supplies an integer type for an item through one method.
 */
package com.ixvonix.lib;

public interface ItemTypeProvider {
    int getItemType();
}
