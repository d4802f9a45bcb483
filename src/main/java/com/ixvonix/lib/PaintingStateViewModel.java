package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells a list screen that a picture's painting state changed elsewhere (progress saved,
 * finished): {@link #state} gets the picture's id. Only changes reported while the view model
 * lives arrive, so a new screen is not told of older ones.
 */
public final class PaintingStateViewModel extends ViewModel {
    private static final Set<PaintingStateViewModel> LIVE = new CopyOnWriteArraySet<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final MutableLiveData<String> mutableState = new MutableLiveData<>();
    public final LiveData<String> state = mutableState;

    public PaintingStateViewModel() {
        LIVE.add(this);
    }

    /** Reports that the painting state of this picture changed. */
    public static void notifyStateChanged(String taskId) {
        for (PaintingStateViewModel model : LIVE) {
            MAIN.post(() -> model.mutableState.setValue(taskId));
        }
    }

    @Override
    protected void onCleared() {
        LIVE.remove(this);
    }
}
