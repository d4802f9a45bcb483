package com.ixvonix.lib;

/**
 * Links a badge quest view to the screen that shows it: the owner's close handler holds the quest
 * activity to finish when the quest is closed.
 */
public final class QuestDialogCallback {
    /** The quest screen's side: its close handler, whose target is the activity to finish. */
    public static final class Owner {
        public MultiTypeHandler closeHandler;
    }

    public final Owner owner;

    public QuestDialogCallback(Owner owner) {
        this.owner = owner;
    }
}
