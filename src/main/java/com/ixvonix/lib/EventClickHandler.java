package com.ixvonix.lib;

/**
 * Where a tapped event row is opened: the events page ({@link #page}) or the events tab
 * ({@link #fragment}), whichever list the row belongs to.
 */
public final class EventClickHandler {
    public final EventPage page;
    public final EventTabFragment fragment;

    public EventClickHandler(EventPage page) {
        this.page = page;
        this.fragment = null;
    }

    public EventClickHandler(EventTabFragment fragment) {
        this.page = null;
        this.fragment = fragment;
    }
}
