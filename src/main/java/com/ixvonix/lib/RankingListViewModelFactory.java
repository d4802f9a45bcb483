/*
 * Builds a RankingListViewModel with the stored Application for any requested class. Because of
 * the unchecked cast, a request for another ViewModel type gets a ClassCastException where the
 * result is used.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the RankingListViewModel for the ranking tab.
 */
public final class RankingListViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public RankingListViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new RankingListViewModel(application);
    }
}
