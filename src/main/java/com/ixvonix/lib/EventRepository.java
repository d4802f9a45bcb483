package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;
import com.norsalix.art.request.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The events: the server's list of all events (refreshed when the events tab shows) and one
 * source per card, puzzle and badge event key, made when the event is registered and loaded when
 * its screen opens. The lists the screens show are read from the last successful list.
 */
public final class EventRepository {
    /** The state of the list of all events (a {@link ViewState} of {@link EventAllItemList}). */
    public static final EventListResource allEvents = new EventListResource();

    /** Asks the server for the list of all events; the answer registers the recent ones. */
    public void refresh() {
        allEvents.liveData.setValue(new ViewState(ResultStatus.LOADING, null, null));
        RequestManager.INSTANCE.getCommonApi().getEventList()
                .enqueue((retrofit2.Callback) new TaskDispatcher(21, allEvents, new MultiCallback(allEvents, 7)));
    }

    public static LiveData<Object> getEventList() {
        return allEvents.liveData;
    }

    /** The events running now, of every type (empty until the list has loaded). */
    public static LiveData<List<EventItem>> runningEvents() {
        return Transformations.map(allEvents.liveData, state -> select(state, null, true));
    }

    /** The events of one type: those running now, or (running false) those already ended. */
    public static LiveData<List<EventItem>> eventsOfType(EventType type, boolean running) {
        return Transformations.map(allEvents.liveData, state -> select(state, type, running));
    }

    static List<EventItem> select(Object state, EventType type, boolean running) {
        if (!(state instanceof ViewState) || !(((ViewState) state).data instanceof EventAllItemList)) {
            return Collections.emptyList();
        }
        long now = System.currentTimeMillis() / 1000;
        List<EventItem> result = new ArrayList<>();
        for (EventItem item : ((EventAllItemList) ((ViewState) state).data).getEventItemList()) {
            if (type != null && item.getType() != type.getType()) {
                continue;
            }
            Long startAt = item.getStartAt();
            Long endAt = item.getEndAt();
            boolean ended = endAt != null && endAt < now;
            boolean started = startAt == null || startAt <= now;
            if (running ? started && !ended : ended) {
                result.add(item);
            }
        }
        return result;
    }

    public static CardEventSource registerCardEvent(String key) {
        CardEventSource source = ContentRepositoryHolder.cardSources.get(key);
        if (source == null) {
            source = new CardEventSource(key);
            ContentRepositoryHolder.cardSources.put(key, source);
        }
        return source;
    }

    public static PuzzleEventSource registerPuzzleEvent(String key) {
        PuzzleEventSource source = ContentRepositoryHolder.sources.get(key);
        if (source == null) {
            source = new PuzzleEventSource(key);
            ContentRepositoryHolder.sources.put(key, source);
        }
        return source;
    }

    public static BadgeEventSource registerBadgeEvent(String key) {
        BadgeEventSource source = ContentRepositoryHolder.badgeSources.get(key);
        if (source == null) {
            source = new BadgeEventSource(key);
            ContentRepositoryHolder.badgeSources.put(key, source);
        }
        return source;
    }

    /** The events tab shows this card event as its recommendation: it gets a source. */
    public static void markCardEvent(String key) {
        registerCardEvent(key);
    }

    public static void markPuzzleEvent(String key) {
        registerPuzzleEvent(key);
    }

    public static void markBadgeEvent(String key) {
        registerBadgeEvent(key);
    }

    /** Loads the card event key; the state carries its {@code CardEventInfo} on success. */
    public static LiveData<Object> observeEvent(String key) {
        return registerCardEvent(key).load();
    }

    /** Loads the puzzle event key; the state carries its {@code PuzzleEventInfo} on success. */
    public static LiveData<Object> loadEvent(String key) {
        return registerPuzzleEvent(key).load();
    }

    /** Loads the badge event key; the state carries its {@code BadgeEventInfo} on success. */
    public static LiveData<Object> getBadgeEvent(String key) {
        return registerBadgeEvent(key).load();
    }

    public static LiveData<Object> cardEventData(String key) {
        return observeEvent(key);
    }

    public static LiveData<Object> badgeEventData(String key) {
        return getBadgeEvent(key);
    }
}
