package com.ixvonix.lib;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;

/**
 * The events page: lists the running events, or the past ones while {@link #showingHistory} is
 * set; a tapped event opens its own screen.
 */
public final class EventPage extends Fragment {
    public boolean showingHistory;

    /**
     * Opens the event's screen by its kind (card, puzzle or badge event); a kind without a screen
     * here, or a page no longer attached, opens nothing. from is the entry point the click came
     * from.
     */
    public void openEvent(EventItem item, String from) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        int type = item.getType();
        Intent intent;
        if (type == EventType.CARD.getType()) {
            intent = new Intent(activity, CardEventActivity.class).putExtra("extra_id", item.getId());
        } else if (type == EventType.PUZZLE.getType()) {
            intent = new Intent(activity, PuzzleEventActivity.class).putExtra("id", item.getId());
        } else if (type == EventType.BADGE.getType()) {
            intent = new Intent(activity, BadgeEventActivity.class).putExtra("id", item.getId());
        } else {
            return;
        }
        startActivity(intent);
    }
}
