/*
 * Holds the card and theme event lists, each starting empty, which the JSON mapper in this package
 * assigns directly through the package-private fields.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The server's events in two lists: the card events and the theme events (puzzles, badges). */
@JsonObject
public class EventItemList {
    @JsonField(name = "cardEventItemList")
    List<EventItem> cardEventItemList = new ArrayList<>();

    @JsonField(name = "themeEventItemList")
    List<EventItem> themeEventItemList = new ArrayList<>();

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this object too.
     */
    public List<EventItem> getCardEventItemList() {
        return cardEventItemList;
    }

    public List<EventItem> getThemeEventItemList() {
        return themeEventItemList;
    }

    @Override
    public String toString() {
        return "EventItemList(cardEventItemList=" + cardEventItemList + ", themeEventItemList=" + themeEventItemList + ")";
    }
}
