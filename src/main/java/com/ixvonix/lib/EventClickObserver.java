package com.ixvonix.lib;

import android.content.Intent;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.UITestActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hears a debug-screen event load (a {@link ViewState}) and, once the event is loaded, opens its
 * screen: kind 1 the puzzle event, kind 2 the card event, kind 3 the badge event. A failed load
 * shows its message.
 */
public final class EventClickObserver implements Function1<Object, Unit> {
    public static final int PUZZLE = 1;
    public static final int CARD = 2;
    public static final int BADGE = 3;

    private final UITestActivity activity;
    private final String eventId;
    private final int kind;

    public EventClickObserver(UITestActivity activity, String eventId, int kind) {
        this.activity = activity;
        this.eventId = eventId;
        this.kind = kind;
    }

    /** The badge event's observer. */
    public EventClickObserver(String eventId, UITestActivity activity) {
        this(activity, eventId, BADGE);
    }

    @Override
    public Unit invoke(Object value) {
        if (!(value instanceof ViewState) || activity.isFinishing()) {
            return Unit.INSTANCE;
        }
        ViewState state = (ViewState) value;
        if (state.status == ResultStatus.ERROR) {
            ToastMaker.makeText(activity, "Load event " + eventId + " failed: " + state.message, 1, 0).show();
        } else if (state.status == ResultStatus.SUCCESS) {
            Intent intent;
            if (kind == PUZZLE) {
                intent = new Intent(activity, PuzzleEventActivity.class).putExtra("id", eventId);
            } else if (kind == CARD) {
                intent = new Intent(activity, CardEventActivity.class).putExtra("extra_id", eventId);
            } else {
                intent = new Intent(activity, BadgeEventActivity.class).putExtra("id", eventId);
            }
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
