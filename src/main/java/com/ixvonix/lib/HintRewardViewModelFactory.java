/*
 * Supplies a HintRewardViewModel, built on the application given to the constructor, whenever a
 * ViewModelProvider asks this factory for a view model.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the HintRewardViewModel for a screen.
 */
public final class HintRewardViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public HintRewardViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked: a HintRewardViewModel is returned for any
        // modelClass, and the cast to T is not checked at run time.
        return (T) new HintRewardViewModel(application);
    }
}
