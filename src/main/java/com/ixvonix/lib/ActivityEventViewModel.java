package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Events of the home activity that its tab fragments react to, shared through the activity: each
 * value is the id of a picture the player has just unlocked.
 */
public final class ActivityEventViewModel extends ViewModel {
    private final MutableLiveData<String> events = new MutableLiveData<>();

    public LiveData<String> getEvents() {
        return events;
    }

    /** Reports a picture just unlocked. */
    public void postUnlocked(String taskId) {
        events.postValue(taskId);
    }
}
