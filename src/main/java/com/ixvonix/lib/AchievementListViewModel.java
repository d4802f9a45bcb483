package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.Achievement;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The achievements screen's list: the app's achievements as {@link AchievementManager}
 * publishes them, read afresh (progress and levels taken) on first read.
 */
public final class AchievementListViewModel extends AndroidViewModel {
    public final Lazy<MutableLiveData<List<Achievement>>> achievements = LazyKt.lazy(() -> {
        AchievementManager manager = AchievementHolder.instance.getValue();
        manager.refresh();
        return manager.achievements;
    });

    public AchievementListViewModel(@NonNull Application application) {
        super(application);
    }
}
