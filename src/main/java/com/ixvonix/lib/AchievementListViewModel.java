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
 * The achievements screen's list: the app's achievement registry as {@link AchievementManager}
 * publishes it, with each achievement's collected level read back; published on first read.
 */
public final class AchievementListViewModel extends AndroidViewModel {
    public final Lazy<MutableLiveData<List<Achievement>>> achievements = LazyKt.lazy(() -> {
        AchievementManager manager = AchievementHolder.instance.getValue();
        synchronized (AchievementStore.achievements) {
            for (Achievement achievement : AchievementStore.achievements.values()) {
                achievement.loadCollected(getApplication());
            }
        }
        manager.refresh();
        return manager.achievements;
    });

    public AchievementListViewModel(@NonNull Application application) {
        super(application);
    }
}
