package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The home screen's daily-meow model, created with the screen so its pages share one instance.
 */
public final class DailyMeowViewModel extends AndroidViewModel {
    public DailyMeowViewModel(Application application) {
        super(application);
    }
}
