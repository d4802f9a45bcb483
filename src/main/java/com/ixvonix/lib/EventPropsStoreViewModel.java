package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** The event props store screen's model (made through the screen's own factory). */
public final class EventPropsStoreViewModel extends AndroidViewModel {
    public EventPropsStoreViewModel(Application application) {
        super(application);
    }
}
