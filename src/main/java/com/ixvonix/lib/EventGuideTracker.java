package com.ixvonix.lib;

/**
 * Whether an event guide is on screen. The guide dialogs clear it when they go away.
 */
public final class EventGuideTracker {
    public static final EventGuideTracker instance = new EventGuideTracker();

    public boolean showing;

    public void show() {
        showing = true;
    }

    public void hide() {
        showing = false;
    }
}
