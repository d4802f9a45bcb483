/*
 * Hands a ViewModelProvider a TaskStatusViewModel built on the application given at construction.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the TaskStatusViewModel of a journey stage dialog.
 */
public final class TaskStatusViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public TaskStatusViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * modelClass is ignored. The unchecked cast fits only when TaskStatusViewModel or a supertype
     * is requested.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new TaskStatusViewModel(application);
    }
}
