/*
 * Holds the state of a scratchcard event as one process-wide singleton and saves it to preferences
 * as Gson JSON. A fixed table of card rewards is indexed by card position; the saved record holds
 * how many cards have been earned and scratched, plus redeemed indexes, rewarded task ids and
 * flags for dialogs already shown. reward adds earned cards and grows the table when needed,
 * scratch uncovers the next card, and every record or redeem method saves the whole record right
 * away. The static block loads the saved state once the class is set up.
 */
package com.norsalix.art.model;

import com.google.gson.Gson;
import com.ixvonix.lib.AppConfig;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.PrefsUtils;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScratchcardInfo {
    @NotNull
    public static final ScratchcardInfo INSTANCE = new ScratchcardInfo();

    @NotNull
    private static final EventItem eventItem = new EventItem("IXOvagRhXs_01", EventType.SCRATCHCARD.getType(),
            "Halloween Carnival Scratchcards Collection", null, null, null, null);

    /**
     * Card table in position order: the first argument is the card index (0 to 64, 65 entries),
     * the second the reward type that updateTaskList and the code growing the table rely on.
     */
    @NotNull
    private static final List<ScratchcardReward> rewardedList = CollectionsKt.mutableListOf(new ScratchcardReward[]{new ScratchcardReward(0, 1, null), new ScratchcardReward(1, 4, null), new ScratchcardReward(2, 5, null), new ScratchcardReward(3, 6, null), new ScratchcardReward(4, 10, null), new ScratchcardReward(5, 3, null), new ScratchcardReward(6, 4, null), new ScratchcardReward(7, 5, null), new ScratchcardReward(8, 0, null), new ScratchcardReward(9, 3, null), new ScratchcardReward(10, 6, null), new ScratchcardReward(11, 2, null), new ScratchcardReward(12, 4, null), new ScratchcardReward(13, 5, null), new ScratchcardReward(14, 7, null), new ScratchcardReward(15, 3, null), new ScratchcardReward(16, 7, null), new ScratchcardReward(17, 9, null), new ScratchcardReward(18, 5, null), new ScratchcardReward(19, 3, null), new ScratchcardReward(20, 4, null), new ScratchcardReward(21, 3, null), new ScratchcardReward(22, 10, null), new ScratchcardReward(23, 5, null), new ScratchcardReward(24, 2, null), new ScratchcardReward(25, 4, null), new ScratchcardReward(26, 6, null), new ScratchcardReward(27, 5, null), new ScratchcardReward(28, 8, null), new ScratchcardReward(29, 3, null), new ScratchcardReward(30, 6, null), new ScratchcardReward(31, 3, null), new ScratchcardReward(32, 9, null), new ScratchcardReward(33, 5, null), new ScratchcardReward(34, 7, null), new ScratchcardReward(35, 4, null), new ScratchcardReward(36, 11, null), new ScratchcardReward(37, 5, null), new ScratchcardReward(38, 6, null), new ScratchcardReward(39, 4, null), new ScratchcardReward(40, 11, null), new ScratchcardReward(41, 4, null), new ScratchcardReward(42, 6, null), new ScratchcardReward(43, 11, null), new ScratchcardReward(44, 5, null), new ScratchcardReward(45, 11, null), new ScratchcardReward(46, 11, null), new ScratchcardReward(47, 4, null), new ScratchcardReward(48, 5, null), new ScratchcardReward(49, 6, null), new ScratchcardReward(50, 11, null), new ScratchcardReward(51, 4, null), new ScratchcardReward(52, 6, null), new ScratchcardReward(53, 11, null), new ScratchcardReward(54, 5, null), new ScratchcardReward(55, 4, null), new ScratchcardReward(56, 11, null), new ScratchcardReward(57, 11, null), new ScratchcardReward(58, 5, null), new ScratchcardReward(59, 4, null), new ScratchcardReward(60, 11, null), new ScratchcardReward(61, 5, null), new ScratchcardReward(62, 11, null), new ScratchcardReward(63, 11, null), new ScratchcardReward(64, 6, null)});

    @NotNull
    private static ScratchcardSaveInfo scratchcardSaveInfo = new ScratchcardSaveInfo();

    @NotNull
    public static final String taskListKey = "MGrfhk5e8e";

    private ScratchcardInfo() {
    }

    private final String getSavedKey() {
        return "prefScratchcardInfo";
    }

    /**
     * Writes the whole record under a single key each time, so later writes replace earlier ones
     * instead of merging with them.
     */
    private final void save() {
        String json = new Gson().toJson(scratchcardSaveInfo);
        PrefsUtils.putString(getSavedKey(), json);
    }

    @NotNull
    public final EventItem getEventItem() {
        return eventItem;
    }

    @Nullable
    public final ScratchcardReward getNextScratchRewardType() {
        // Peeks at the next card without scratching it; with 2 scratched and 5 earned it returns
        // entry 2, the same entry the next scratch call returns.
        if (scratchcardSaveInfo.getScratchedCount() >= scratchcardSaveInfo.getRewardedCount()) {
            return null;
        }
        ScratchcardReward reward = CollectionsKt.getOrNull(rewardedList, scratchcardSaveInfo.getScratchedCount());
        if (reward != null) {
            reward.handleRewardType(true);
        }
        return reward;
    }

    @NotNull
    public final List<ScratchcardReward> getRewardList() {
        // subList is a view bounded by the earned count, which stays within the table because init
        // and reward grow the table to at least that size.
        List<ScratchcardReward> subList = rewardedList.subList(0, scratchcardSaveInfo.getRewardedCount());
        Iterator<ScratchcardReward> it = subList.iterator();
        while (it.hasNext()) {
            it.next().handleRewardType(false);
        }
        INSTANCE.save();
        // A copy is returned so callers never hold a view onto the shared table.
        return CollectionsKt.toList(subList);
    }

    @NotNull
    public final ScratchcardSaveInfo getScratchcardSaveInfo() {
        return scratchcardSaveInfo;
    }

    public final void init() {
        try {
            // With nothing stored the default "{}" parses to a record with default values; any
            // exception leaves the record that was there before.
            scratchcardSaveInfo = (ScratchcardSaveInfo) new Gson().fromJson(PrefsUtils.getString(getSavedKey(), "{}"), ScratchcardSaveInfo.class);
            // Adds cards of type 11 until the table covers the earned count: with 65 entries and
            // 67 earned, indexes 65 and 66 are appended.
            while (rewardedList.size() < scratchcardSaveInfo.getRewardedCount()) {
                List<ScratchcardReward> list = rewardedList;
                list.add(new ScratchcardReward(CollectionsKt.last(list).getIndex() + 1, 11, null));
            }
        } catch (Exception ignored) {
        }
    }

    public final boolean isEnable() {
        Boolean enabled = AppConfig.enableScratchcardEvent;
        // The event is active only when the remote config flag is on and the current time is
        // inside the event window.
        return enabled.booleanValue() && isInInterval();
    }

    public final boolean isInInterval() {
        long now = Calendar.getInstance().getTimeInMillis();
        Calendar start = Calendar.getInstance();
        // Calendar months are zero-based, so each month argument is one less than the calendar
        // month; both bounds use the device time zone.
        start.set(2023, 9, 18, 0, 0, 0);
        long startMillis = start.getTimeInMillis();
        Calendar end = Calendar.getInstance();
        end.set(2023, 10, 2, 0, 0, 0);
        long endMillis = end.getTimeInMillis();
        // The start moment is inclusive and the end moment exclusive.
        return startMillis <= now && now < endMillis;
    }

    public final boolean isRedeemed(int index) {
        return scratchcardSaveInfo.getRedeemedIndexList().contains(Integer.valueOf(index));
    }

    public final boolean isRewarded100() {
        return scratchcardSaveInfo.getRewardedCount() >= 100;
    }

    public final boolean isScratched(int index) {
        // Scratched cards always form a prefix of the table: with a count of 3, indexes 0, 1 and 2
        // are scratched.
        return index < scratchcardSaveInfo.getScratchedCount();
    }

    public final boolean isTaskIdRewarded(@NotNull String taskId) {
        return scratchcardSaveInfo.getRewardedTaskIdList().contains(taskId);
    }

    public final void recordCardEventKeyMapping(@Nullable Integer cardIndex, @Nullable String eventKey) {
        // If either argument is null the call returns without storing or saving anything.
        if (cardIndex == null || eventKey == null) {
            return;
        }
        scratchcardSaveInfo.getCardEventKeyMapping().put(cardIndex, eventKey);
        save();
    }

    public final void recordCollectRemainingReward() {
        // Saves only on the first call; later calls find the flag set and return.
        if (!scratchcardSaveInfo.getCollectRemainingReward()) {
            scratchcardSaveInfo.setCollectRemainingReward(true);
            save();
        }
    }

    public final void recordRewardTypeMapping(int index, int rewardType) {
        scratchcardSaveInfo.getRewardedTypeMapping().put(Integer.valueOf(index), Integer.valueOf(rewardType));
        save();
    }

    public final void recordShownCongratulation() {
        scratchcardSaveInfo.setShownCongratulation(true);
        save();
    }

    public final void recordShownGuideDialog() {
        scratchcardSaveInfo.setShownGuideDialog(true);
        save();
    }

    public final void recordShownRule() {
        scratchcardSaveInfo.setShownRule(true);
        save();
    }

    public final void recordSubmitEmail(@NotNull String email) {
        scratchcardSaveInfo.setSubmittedEmail(email);
        save();
    }

    public final void redeem(int index) {
        // Redeeming an index twice adds no duplicate and writes nothing.
        if (scratchcardSaveInfo.getRedeemedIndexList().contains(Integer.valueOf(index))) {
            return;
        }
        scratchcardSaveInfo.getRedeemedIndexList().add(Integer.valueOf(index));
        save();
    }

    public final void reward(@NotNull String taskId) {
        // Each task id pays out once; a repeat call returns before saving or growing the table.
        if (scratchcardSaveInfo.getRewardedTaskIdList().contains(taskId)) {
            return;
        }
        scratchcardSaveInfo.getRewardedTaskIdList().add(taskId);
        save();
        // Grows the table in case the new task id raised the earned count beyond the table's size.
        while (rewardedList.size() < scratchcardSaveInfo.getRewardedCount()) {
            List<ScratchcardReward> list = rewardedList;
            list.add(new ScratchcardReward(CollectionsKt.last(list).getIndex() + 1, 11, null));
        }
    }

    @Nullable
    public final ScratchcardReward scratch() {
        // Returns null, changing nothing, when every earned card has been scratched.
        if (scratchcardSaveInfo.getScratchedCount() >= scratchcardSaveInfo.getRewardedCount()) {
            return null;
        }
        scratchcardSaveInfo.setScratchedCount(scratchcardSaveInfo.getScratchedCount() + 1);
        save();
        // The count was already raised, so the card uncovered is at count - 1: going from 2 to 3
        // returns entry 2.
        ScratchcardReward reward = CollectionsKt.getOrNull(rewardedList, scratchcardSaveInfo.getScratchedCount() - 1);
        if (reward != null) {
            reward.handleRewardType(true);
        }
        return reward;
    }

    public final void setScratchcardSaveInfo(@NotNull ScratchcardSaveInfo saveInfo) {
        // Replaces the record without saving it and without growing the table.
        scratchcardSaveInfo = saveInfo;
    }

    /**
     * Gives the tasks in order to the type-4 cards: with two tasks, card 1 gets the first and card
     * 6 the second, and the loop stops; later type-4 cards keep their old task. With an empty list
     * the first type-4 card gets null.
     */
    public final void updateTaskList(@NotNull List<PaintingTaskBrief> list) {
        int i = 0;
        for (ScratchcardReward scratchcardReward : rewardedList) {
            if (scratchcardReward.getRewardType() == 4) {
                scratchcardReward.setTask(CollectionsKt.getOrNull(list, i));
                i++;
                if (i >= list.size()) {
                    return;
                }
            }
        }
    }

    static {
        // Runs after every static field above has its value, so init finds the table and the
        // default record in place.
        INSTANCE.init();
    }
}
