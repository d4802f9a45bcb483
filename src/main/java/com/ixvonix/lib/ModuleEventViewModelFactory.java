/*
 * Builds a ModuleEventViewModel for the module id fixed at construction, whichever ViewModel class
 * the provider asks for.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the ModuleEventViewModel of one module event.
 */
public final class ModuleEventViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String moduleId;

    public ModuleEventViewModelFactory(Application application, String moduleId) {
        this.application = application;
        this.moduleId = moduleId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked, so a request for any other class still gets this model and fails
        // only at the caller's use.
        return (T) new ModuleEventViewModel(application, moduleId);
    }
}
