/*
 * Keeps the application, card key and tag it is given, and builds a new DailyDetailViewModel from
 * them on each create call, whatever class is asked for.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the DailyDetailViewModel of one daily card.
 */
public final class DailyDetailViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String key;
    private final int tag;

    public DailyDetailViewModelFactory(Application application, String key, int tag) {
        this.application = application;
        this.key = key;
        this.tag = tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked, so the result holds only when the caller asks for
        // DailyDetailViewModel or a supertype.
        return (T) new DailyDetailViewModel(application, key, tag);
    }
}
