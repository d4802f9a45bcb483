package com.ixvonix.lib;

/**
 * Runs a search for the keyword the user picked.
 */
public interface SearchClickListener {
    void onClick(String keyword);
}
