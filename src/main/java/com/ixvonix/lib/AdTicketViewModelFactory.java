/*
 * ViewModelProvider factory that builds an AdTicketViewModel for the stored application, whatever
 * class is requested.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the AdTicketViewModel for a screen.
 */
public final class AdTicketViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public AdTicketViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Unchecked cast: asking for any other model class fails where the caller uses the result.
        return (T) new AdTicketViewModel(application);
    }
}
