/*
 * Holds a festival's category key and page size so a ViewModelProvider can build a
 * FestivalViewModel with those constructor arguments.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the FestivalViewModel of one festival (category key and page size).
 */
public final class FestivalViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String key;
    private final int pageSize;

    public FestivalViewModelFactory(Application application, String key, int pageSize) {
        this.application = application;
        this.key = key;
        this.pageSize = pageSize;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, and each call returns a new FestivalViewModel, so the cast is
        // correct only when that class is requested.
        return (T) new FestivalViewModel(application, key, pageSize);
    }
}
