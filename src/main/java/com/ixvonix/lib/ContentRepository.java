package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.DailyBadgeInfo;
import com.norsalix.art.model.DailyBadgeList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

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

    /**
     * The badge quests: the daily badges open now, in the server's order (the first page of daily/badge/list, the
     * list DailyBadgeDataSource pages the badges' pictures from), read again each time a screen
     * starts watching. A failed read posts nothing.
     */
    public static final MutableLiveData<List<ItemRank>> badgeList = new MutableLiveData<List<ItemRank>>() {
        @Override
        protected void onActive() {
            loadBadgeList();
        }
    };

    private static final AtomicBoolean badgeListLoading = new AtomicBoolean();

    public static androidx.lifecycle.LiveData<List<ItemRank>> getBadgeList() {
        return badgeList;
    }

    private static void loadBadgeList() {
        if (!badgeListLoading.compareAndSet(false, true)) {
            return;
        }
        PaintingTaskRepository.execute(() -> {
            try {
                ResultData<DailyBadgeList> result = ApiServices.instance.commonApi().getDailyBadgeList(1, 50, 2).execute().body();
                if (result == null || result.data == null) {
                    return;
                }
                TaskStateDao states = AppDatabaseHolder.INSTANCE.getDatabase().taskStateDao();
                List<ItemRank> badges = new ArrayList<>();
                for (DailyBadgeInfo info : result.data.getDailyBadgeList()) {
                    if (info.getMinOpenTimeStamp() > ServerTime.now()) {
                        continue;
                    }
                    // A quest's progress is the number of its badge's pictures finished.
                    ItemRank badge = new ItemRank();
                    badge.badgeKey = info.getBadgeKey();
                    badge.title = info.getTitle();
                    badge.imageUrl = info.getImageUrl();
                    badge.target = info.getAllPaintList().size();
                    for (PaintingTaskBrief brief : info.getAllPaintList()) {
                        ExecuteState state = states.findById(brief.getId());
                        if (state != null && ExecuteState.STATUS_DONE.equals(state.status)) {
                            badge.progress++;
                        }
                    }
                    badges.add(badge);
                }
                badgeList.postValue(badges);
            } catch (Exception e) {
                DebugLogSwitch.warn("ContentRepository", "badge list: " + e);
            } finally {
                badgeListLoading.set(false);
            }
        });
    }
}
