package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.model.EventItem;

/** The intents that open the card, puzzle and badge event screens for an event item. */
public final class CardEventIntentFactory {
    private CardEventIntentFactory() {
    }

    public static Intent createCardEventIntent(Context context, EventItem item) {
        return new Intent(context, CardEventActivity.class).putExtra("extra_id", item.getId());
    }

    public static Intent createPuzzleEventIntent(Context context, EventItem item) {
        return new Intent(context, PuzzleEventActivity.class).putExtra("id", item.getId());
    }

    public static Intent createBadgeEventIntent(Context context, EventItem item) {
        return new Intent(context, BadgeEventActivity.class).putExtra("id", item.getId());
    }

    /**
     * The text of a remote-config value ready to edit: JSON is laid out with indentation, any
     * other text is kept as it is.
     */
    public static android.text.SpannableStringBuilder formatOriginal(String value) {
        String text = value;
        try {
            String trimmed = value.trim();
            if (trimmed.startsWith("{")) {
                text = new org.json.JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new org.json.JSONArray(trimmed).toString(2);
            }
        } catch (org.json.JSONException e) {
            text = value;
        }
        return new android.text.SpannableStringBuilder(text);
    }
}
