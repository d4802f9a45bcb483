package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Tells the screens that stored content changed under them (after a cloud download): My Works
 * (works, unlocked tasks, resources) and gifts. Each refresh posts the time it happened, and the
 * screens observing it reload.
 */
public final class ContentRepository {
    public static final MutableLiveData<Long> worksChanged = new MutableLiveData<>();
    public static final MutableLiveData<Long> giftsChanged = new MutableLiveData<>();

    private ContentRepository() {
    }

    public static void refreshWorks() {
        worksChanged.postValue(System.currentTimeMillis());
    }

    public static void refreshGifts() {
        giftsChanged.postValue(System.currentTimeMillis());
    }

    /** The task a push opened the gift list on (the gallery scrolls to it); null when none. */
    public static volatile String pushTaskKey;

    public static void setPushTaskKey(String key) {
        pushTaskKey = key;
    }

    /** The badge quests, ranked; posted when they are read. */
    public static final MutableLiveData<java.util.List<ItemRank>> badgeList = new MutableLiveData<>();

    public static androidx.lifecycle.LiveData<java.util.List<ItemRank>> getBadgeList() {
        return badgeList;
    }
}
