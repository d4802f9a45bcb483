package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The card and badge event screens' model: it holds the event repository the screen's event is
 * loaded from.
 */
public final class EventHistoryViewModel extends AndroidViewModel {
    public final EventRepository eventRepository = ContentRepositoryHolder.eventRepository;

    public EventHistoryViewModel(Application application) {
        super(application);
    }
}
