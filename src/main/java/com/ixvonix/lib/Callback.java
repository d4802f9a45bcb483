package com.ixvonix.lib;

/**
 * A one-argument callback of the event dialogs (the card a dialog hands over, by name).
 */
public interface Callback extends Callback2 {
}
