package com.ixvonix.lib;

/**
 * Listener a list's item holders report to.
 */
public interface ItemListener {
    /** The picture of the item at this adapter position is now on screen. */
    void onItemImageShown(int position);
}
