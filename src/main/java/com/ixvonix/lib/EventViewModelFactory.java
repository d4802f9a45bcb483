/*
 * Creates an EventViewModel tied to the given application when a ViewModelProvider asks for one.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the {@link EventViewModel} of a screen. */
public final class EventViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    public EventViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, and each call returns a new EventViewModel, so this factory
        // serves only that class.
        return (T) new EventViewModel(application);
    }
}
