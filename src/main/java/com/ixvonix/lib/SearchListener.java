package com.ixvonix.lib;

/**
 * Told which keyword a search list item holds when it is tapped.
 */
public interface SearchListener {
    void onItemClick(String keyword);
}
