package com.ixvonix.lib;

import android.os.Bundle;

/**
 * The event reporter under the name the Java callers use: an {@link EventLogger} whose companion
 * calls (dispatching events, ad events, event-click counts, the puzzle dialog) are reachable
 * statically. The {@code mask} argument of the ad-event calls marks the arguments left out, which
 * then take EventLogger.reportAdEvent's defaults.
 */
public class EventReporter extends EventLogger {
    // dispatchEvent(Bundle, String) and reportEventName(String) are EventLogger's static ones.
    /** The "not computed yet" sentinel, compared by reference. */
    public static final EventLogger TYPE_FIVE = EventLogger.getTYPE_FIVE();

    public EventReporter(int eventType) {
        super(eventType);
    }

    public static void reportAdEventWithDefaults(EventLogger reporter, AdEventCode code, boolean isReward,
                                                 String type, String placement, Bundle params, int mask) {
        if ((mask & 2) != 0) {
            isReward = true;
        }
        if ((mask & 4) != 0) {
            type = "";
        }
        if ((mask & 8) != 0) {
            placement = "";
        }
        if ((mask & 16) != 0) {
            params = null;
        }
        EventLogger.reportAdEvent(code, isReward, type, placement, params);
    }

    public static void reportAdEventWithDefaults$default(EventLogger reporter, AdEventCode code, boolean isReward,
                                                         String type, String placement, Bundle params, int mask) {
        reportAdEventWithDefaults(reporter, code, isReward, type, placement, params, mask);
    }

    public static void reportAdEvent(EventLogger reporter, AdEventCode code, boolean isReward,
                                     String type, String placement, Bundle params, int mask) {
        reportAdEventWithDefaults(reporter, code, isReward, type, placement, params, mask);
    }

    public static void logEvent(Bundle bundle, String eventName) {
        EventLogger.Companion.dispatchEvent(bundle, eventName);
    }

    public static void logEvent(String eventName) {
        EventLogger.Companion.reportEventName(eventName);
    }

    public static void reportEvent(String eventName) {
        EventLogger.Companion.reportEventName(eventName);
    }

    /** An event with the one parameter {@code key}={@code value}. */
    public static void reportEventWithParam(String key, String value, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        EventLogger.Companion.dispatchEvent(bundle, eventName);
    }

    public static void recordEventClick(String id) {
        EventLogger.Companion.recordEventClick(id);
    }

    public static EventHistoryDialogFragment newPuzzleDialog(boolean isPuzzle) {
        return EventLogger.Companion.newPuzzleDialog(isPuzzle);
    }
}
