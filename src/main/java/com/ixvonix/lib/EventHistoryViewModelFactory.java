/*
 * Factory that answers every request with a new EventHistoryViewModel built on the stored
 * Application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the {@link EventHistoryViewModel} of a card or badge event screen. */
public final class EventHistoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    public EventHistoryViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is ignored, so asking for any other ViewModel type fails with
        // ClassCastException at the caller.
        return (T) new EventHistoryViewModel(application);
    }
}
