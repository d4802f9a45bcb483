/*
 * View model that holds only the Application and adds no state of its own.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** A store screen's model. */
public class StoreViewModel extends AndroidViewModel {
    public StoreViewModel(Application application) {
        super(application);
    }
}
