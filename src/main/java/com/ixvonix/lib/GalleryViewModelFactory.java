/*
 * Hands the application, key, from string and flag captured at construction to a new
 * GalleryViewModel each time the ViewModelProvider asks this factory for a model.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the GalleryViewModel for one task list (key, page, flag).
 */
public final class GalleryViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String key;
    private final String from;
    private final boolean flag;

    public GalleryViewModelFactory(Application application, String key, String from, boolean flag) {
        this.application = application;
        this.key = key;
        this.from = from;
        this.flag = flag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never read and the cast is unchecked, so the requested type must be one a
        // GalleryViewModel can be assigned to.
        return (T) new GalleryViewModel(application, key, from, flag);
    }
}
