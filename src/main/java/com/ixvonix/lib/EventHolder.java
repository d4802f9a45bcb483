package com.ixvonix.lib;

/** One event's loaded data (such as its PuzzleEventInfo), as delivered to the event screens; null until loaded. */
public final class EventHolder {
    public final Object data;

    public EventHolder(Object data) {
        this.data = data;
    }
}
