package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes the achievement registry to the screens. refresh re-publishes it, e.g. after a cloud
 * merge has changed the achievements.
 */
public final class AchievementManager {
    public final MutableLiveData<List<Achievement>> achievements = new MutableLiveData<>();

    public void refresh() {
        List<Achievement> list;
        synchronized (AchievementStore.achievements) {
            list = new ArrayList<>(AchievementStore.achievements.values());
        }
        achievements.postValue(list);
    }
}
