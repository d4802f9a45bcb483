package com.ixvonix.lib;

/**
 * Told which button of a two-button dialog was pressed.
 */
public interface DialogActionListener {
    void onPositiveClick();

    void onNegativeClick();
}
