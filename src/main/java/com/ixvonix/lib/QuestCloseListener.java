package com.ixvonix.lib;

/**
 * Told to close the badge quest screen.
 */
public interface QuestCloseListener {
    void closeQuest();
}
