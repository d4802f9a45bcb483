package com.norsalix.art.model;

/**
 * An event of the events tab.
 */
public class EventItem {
    /** Start time (epoch), or null when the server gave none. */
    public Long startAt;

    public Long getStartAt() {
        return startAt;
    }
}
