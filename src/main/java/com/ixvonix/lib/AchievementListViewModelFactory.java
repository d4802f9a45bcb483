/*
 * A ViewModelProvider factory that ignores the requested class and returns a new
 * AchievementListViewModel.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the AchievementListViewModel of the achievements screen.
 */
public final class AchievementListViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public AchievementListViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The unchecked cast only holds when modelClass is AchievementListViewModel or a supertype
        // of it.
        return (T) new AchievementListViewModel(application);
    }
}
