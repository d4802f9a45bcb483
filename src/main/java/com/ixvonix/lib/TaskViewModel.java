package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The home screen's task model, kept for the screen's lifetime so its tab pages share it.
 */
public final class TaskViewModel extends ViewModel {
    /** Whether the daily-quest notice is showing to be read (TRUE); its close button sets FALSE. */
    public final MutableLiveData<Boolean> mHasViewedNotification = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasViewedNotificationLiveData = mHasViewedNotification;
}
