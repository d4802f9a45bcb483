package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One event of the server's event list: its id, {@link EventType} number, name, banner image and
 * start/end time in epoch seconds. {@link #getKey()} names the task category the event belongs to.
 */
@JsonObject
public class EventItem {
    public static final Companion Companion = new Companion();

    static String debuggingCardEventKey;
    static String debuggingPuzzleEventKey;
    static boolean debuggingAllPuzzleEvent;

    @JsonField(name = "id")
    String id = "";

    @JsonField(name = "type")
    int type;

    @JsonField(name = "name")
    String name;

    @JsonField(name = "banner")
    String banner;

    @JsonField(name = "start_at")
    Long startAt;

    @JsonField(name = "end_at")
    Long endAt;

    @JsonField(name = "key")
    String key;

    public EventItem() {
    }

    public EventItem(String id, int type, String name, String banner, Long startAt, Long endAt, String key) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.banner = banner;
        this.startAt = startAt;
        this.endAt = endAt;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }

    public Long getStartAt() {
        return startAt;
    }

    public String getKey() {
        return key;
    }

    /** The special event this item opens, found by its key; null for card, puzzle and badge events. */
    public Event getEvent() {
        for (Event event : Event.Companion.getAll()) {
            if (event.getKey().equals(key)) {
                return event;
            }
        }
        return null;
    }

    /** The start day as "yyyy/MM/dd" in the device's time zone, or "" without a start time. */
    public String getStartDate() {
        return formatDay(startAt);
    }

    /** The end day as "yyyy/MM/dd" in the device's time zone, or "" without an end time. */
    public String getEndDate() {
        return formatDay(endAt);
    }

    private static String formatDay(Long time) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(time * 1000L));
    }

    /** Debug-menu switches that let a tester play one card or puzzle event without unlocking. */
    public static final class Companion {
        private Companion() {
        }

        public String getDebuggingCardEventKey() {
            return debuggingCardEventKey;
        }

        public void setDebuggingCardEventKey(String key) {
            debuggingCardEventKey = key;
        }

        public String getDebuggingPuzzleEventKey() {
            return debuggingPuzzleEventKey;
        }

        public void setDebuggingPuzzleEventKey(String key) {
            debuggingPuzzleEventKey = key;
        }

        public boolean getDebuggingAllPuzzleEvent() {
            return debuggingAllPuzzleEvent;
        }
    }
}
