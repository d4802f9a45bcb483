/*
 * Builds CollectDialogViewModel instances bound to the Application passed to the constructor, for
 * use by a ViewModelProvider.
 */
package com.norsalix.art.model;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the CollectDialogViewModel for a screen.
 */
public final class CollectDialogViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public CollectDialogViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, so every request gets a CollectDialogViewModel. Pass only
        // CollectDialogViewModel.class.
        return (T) new CollectDialogViewModel(application);
    }
}
