package com.norsalix.art.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A themed event with its own screen, named by the key of its task category. The event tab opens
 * these by key (deep links, push targets) instead of through the card/puzzle/badge screens.
 */
public final class Event {
    public static final Event PRINCESS_EVENT = new Event("5iKwYwQcOQ");
    public static final Event FURIOUS_RACING_EVENT = new Event("4BDahcVw_g");
    public static final Event CONSTELLATIONS_2023 = new Event("G23Y4ePCef");

    public static final Companion Companion = new Companion();

    private static final List<Event> ALL =
            Collections.unmodifiableList(Arrays.asList(PRINCESS_EVENT, FURIOUS_RACING_EVENT, CONSTELLATIONS_2023));

    private final String key;

    private Event(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "Event(" + key + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Event getPRINCESS_EVENT() {
            return PRINCESS_EVENT;
        }

        public Event getFURIOUS_RACING_EVENT() {
            return FURIOUS_RACING_EVENT;
        }

        public Event getCONSTELLATIONS_2023() {
            return CONSTELLATIONS_2023;
        }

        public List<Event> getAll() {
            return ALL;
        }
    }
}
