package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/**
 * The badge quest shown as a page of the quest screen; "collect more" opens the badge's picture
 * list and then closes the quest screen through {@link #host}.
 */
public final class BadgeHostHolder extends Fragment {
    public QuestDialogCallback host;
}
