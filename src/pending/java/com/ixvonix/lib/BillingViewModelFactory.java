package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the screen's {@link BillingViewModel} for the application.
 */
public final class BillingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    public BillingViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        KotlinChecks.checkNotNullParameter(modelClass, "modelClass");
        return (T) new BillingViewModel(application);
    }
}
