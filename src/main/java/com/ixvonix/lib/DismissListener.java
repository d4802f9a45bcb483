/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package com.ixvonix.lib;

public interface DismissListener {
    void onDismiss();
}
