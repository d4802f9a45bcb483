package com.ixvonix.lib;

/**
 * Told when the user closes the library's double-hints banner.
 */
public interface LibraryDoubleHintsListener {
    void onCancelClicked();
}
