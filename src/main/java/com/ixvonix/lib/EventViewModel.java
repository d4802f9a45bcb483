package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The events tab's and the event history's view of the event repository: the list of all events,
 * the events running now, the running card and puzzle events, and the ended ones (the history).
 */
public final class EventViewModel extends AndroidViewModel {
    public final EventRepository eventRepository = ContentRepositoryHolder.eventRepository;
    public final Lazy<LiveData<List<EventItem>>> cardEventList =
            LazyKt.lazy(() -> EventRepository.eventsOfType(EventType.CARD, true));
    public final Lazy<LiveData<List<EventItem>>> puzzleEventList =
            LazyKt.lazy(() -> EventRepository.eventsOfType(EventType.PUZZLE, true));
    public final Lazy<LiveData<List<EventItem>>> cardEventHistory =
            LazyKt.lazy(() -> EventRepository.eventsOfType(EventType.CARD, false));
    private final Lazy<LiveData<List<EventItem>>> puzzleEventHistory =
            LazyKt.lazy(() -> EventRepository.eventsOfType(EventType.PUZZLE, false));
    private final Lazy<LiveData<List<EventItem>>> eventData = LazyKt.lazy(EventRepository::runningEvents);

    public EventViewModel(Application application) {
        super(application);
    }

    /** The state of the list of all events (a {@link ViewState}). */
    public LiveData<Object> getEventList() {
        return EventRepository.getEventList();
    }

    /** The events running now. */
    public LiveData<List<EventItem>> getEventData() {
        return eventData.getValue();
    }

    public LiveData<List<EventItem>> getPuzzleEventHistory() {
        return puzzleEventHistory.getValue();
    }

    public void refresh() {
        eventRepository.refresh();
    }
}
