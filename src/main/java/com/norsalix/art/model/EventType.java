package com.norsalix.art.model;

/** The kinds of event the server lists; {@link #getType()} is the number in an event's "type". */
public enum EventType {
    CARD(1),
    PUZZLE(2),
    BADGE(3),
    SCRATCHCARD(4);

    private final int type;

    EventType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
