/*
 * Builds a new DailyMeowViewModel from the stored application each time create is called, ignoring
 * the requested class.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the DailyMeowViewModel for a screen.
 */
public final class DailyMeowViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public DailyMeowViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked, so callers must ask for DailyMeowViewModel or one of its
        // supertypes.
        return (T) new DailyMeowViewModel(application);
    }
}
