package com.ixvonix.lib;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The badge quest shown in place in a screen; closing it closes the quest screen through its
 * callback (see {@link MultiTypeHandler#closeQuest}).
 */
public final class BadgeQuestPanel extends FrameLayout {
    public QuestDialogCallback questCallback;

    public BadgeQuestPanel(Context context) {
        super(context);
    }

    /** Closes the quest. */
    public void close() {
        new MultiTypeHandler(this, 0).closeQuest();
    }
}
