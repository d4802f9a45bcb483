package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's achievements and their publishing to the screens. Honor 1 counts the pictures the
 * player finished (the set the painting screen records); each level pays hints. The levels taken
 * are kept in the achievement_info table; refresh reads them back with the progress and
 * re-publishes the list, e.g. after a cloud merge has changed the achievements.
 */
public final class AchievementManager {
    public static final int FINISHED_PICTURES = 1;
    static final int[] FINISHED_PICTURES_TARGETS = {1, 3, 5, 10, 20, 50, 100, 200};
    static final int[] FINISHED_PICTURES_REWARDS = {1, 1, 2, 2, 3, 3, 5, 5};

    /** Database work, in call order: a save is stored before a later refresh reads. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public final MutableLiveData<List<Achievement>> achievements = new MutableLiveData<>();

    public AchievementManager() {
        synchronized (AchievementStore.achievements) {
            if (!AchievementStore.achievements.containsKey(FINISHED_PICTURES)) {
                Achievement pictures = new Achievement(FINISHED_PICTURES);
                pictures.setLevelTargets(FINISHED_PICTURES_TARGETS);
                pictures.setRewards(FINISHED_PICTURES_REWARDS);
                AchievementStore.achievements.put(FINISHED_PICTURES, pictures);
                OrderList.INSTANCE.ids.add(FINISHED_PICTURES);
            }
        }
    }

    public void refresh() {
        WORKER.execute(this::load);
    }

    /** Stores the achievement's levels. */
    public void save(Achievement achievement) {
        AchievementInfo info = new AchievementInfo();
        info.achievementId = achievement.getAchievementId();
        info.level = achievement.getLevel();
        info.collectedLevel = achievement.getCollectedLevel();
        WORKER.execute(() -> AppDatabaseHolder.INSTANCE.getDatabase().achievementDao().insert(info));
    }

    private void load() {
        Context context = AppContextHelper.getContext();
        int finished = PrefUtils.getStringSet(context, "prefFinishedTaskIdSet").size();
        Map<Integer, AchievementInfo> stored = new HashMap<>();
        for (AchievementInfo info : AppDatabaseHolder.INSTANCE.getDatabase().achievementDao().getAll()) {
            stored.put(info.achievementId, info);
        }
        List<Achievement> list;
        synchronized (AchievementStore.achievements) {
            for (Achievement achievement : AchievementStore.achievements.values()) {
                AchievementInfo info = stored.get(achievement.getAchievementId());
                achievement.setCollectedLevel(info != null ? info.collectedLevel : 0);
                if (achievement.getAchievementId() == FINISHED_PICTURES) {
                    achievement.setProgress(finished);
                }
            }
            list = new ArrayList<>(AchievementStore.achievements.values());
        }
        achievements.postValue(list);
    }
}
