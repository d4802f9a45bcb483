/*
 * Builds a ServerDataViewModel with the stored application whatever modelClass asks for, so the
 * unchecked cast holds only when a ServerDataViewModel is requested.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the ServerDataViewModel of a screen.
 */
public final class ServerDataViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public ServerDataViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ServerDataViewModel(application);
    }
}
