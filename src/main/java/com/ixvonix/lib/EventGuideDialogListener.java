package com.ixvonix.lib;

/**
 * Told when the user follows the event lock guide to the events.
 */
public interface EventGuideDialogListener {
    void onGoToEvents();
}
