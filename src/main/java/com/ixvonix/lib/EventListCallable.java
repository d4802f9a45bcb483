package com.ixvonix.lib;

import java.util.concurrent.Callable;

/**
 * Background step of an event list refresh: hands the received list on to the subscriber, which
 * registers the recent events. Kind 3 carries the list of all events, kind 5 the card and theme
 * event lists.
 */
public final class EventListCallable implements Callable<Object> {
    private final Object events;
    private final int kind;

    public EventListCallable(Object events, int kind) {
        this.events = events;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return events;
    }
}
