package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The application-scoped view model that ViewModelFactory builds.
 */
public class ViewModelImpl extends AndroidViewModel {
    public ViewModelImpl(Application application) {
        super(application);
    }
}
