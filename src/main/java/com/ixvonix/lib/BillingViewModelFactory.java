/*
 * Lets a ViewModelProvider build BillingViewModel with the Application it needs, since that view
 * model has no no-argument constructor.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the billing view model for the application. */
public final class BillingViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public BillingViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts BillingViewModel or any supertype of it. Any other class is refused with an
        // exception.
        if (modelClass.isAssignableFrom(BillingViewModel.class)) {
            return (T) new BillingViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
