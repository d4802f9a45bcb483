package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * View model of a reward screen, built by ModelFactory from the application and the screen's key.
 */
public class RewardViewModel extends AndroidViewModel {
    public final String key;

    public RewardViewModel(Application application, String key) {
        super(application);
        this.key = key;
    }

    /** Set once the screen gives its reward up (it is leaving); a released model offers nothing more. */
    public boolean released;

    public void release() {
        released = true;
    }
}
