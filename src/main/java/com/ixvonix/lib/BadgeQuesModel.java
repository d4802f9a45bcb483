package com.ixvonix.lib;

/**
 * One badge quest in the badge lists: {@link #key} names it in the "shown" report; an archived
 * quest (finished and put away) appears only in the archived list.
 */
public final class BadgeQuesModel {
    public final String key;
    private final boolean archived;

    public BadgeQuesModel(String key, boolean archived) {
        this.key = key;
        this.archived = archived;
    }

    public boolean isArchived() {
        return archived;
    }
}
