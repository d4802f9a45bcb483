package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

/**
 * The state of one module event (by its theme id): whether its finish reward was collected,
 * kept in the app's "misc_prefs" preferences.
 */
public final class ModuleEventViewModel extends AndroidViewModel {
    public final String moduleId;
    private final SharedPreferences prefs;

    public ModuleEventViewModel(Application application, String moduleId) {
        super(application);
        this.moduleId = moduleId;
        this.prefs = application.getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
    }

    public boolean isRewardClaimed() {
        return prefs.getBoolean("prefModuleEventRewardClaimed_" + moduleId, false);
    }

    /** Marks the reward collected; false when it already was, so it is paid only once. */
    public synchronized boolean claimReward() {
        if (isRewardClaimed()) {
            return false;
        }
        prefs.edit().putBoolean("prefModuleEventRewardClaimed_" + moduleId, true).commit();
        return true;
    }
}
