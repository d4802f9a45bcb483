/*
 * Handles the callbacks raised by the ranking tab's content list. A long press shows a task
 * preview and dims the rest of the screen. A tap starts watching the task's unlock record and logs
 * analytics. A finished download enters the task through the fragment's view model. It also holds
 * the unlock helpers: task ids that have shown an "enter" ad are recorded in a string set in
 * "misc_prefs" and checked before showing that ad again, and when no ad is loaded yet a countdown
 * timer and the loading overlay cover the wait. All shared state lives in public fields of the
 * owning RankingFragment, and most paths throw an uninitialized-property exception if the needed
 * fields were not set in onViewCreated.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomTrackingLiveData;

import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.GlobalFlags;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.MathUtils;
import com.ixvonix.lib.AdSwitch;
import com.ixvonix.lib.UnlockAdLocations;
import com.ixvonix.lib.RankingContentAdapter;
import com.ixvonix.lib.SharedPrefsExt;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.RewardState;
import com.ixvonix.lib.SyncManager;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskRepository;
import com.ixvonix.lib.UnlockInfoObserver;
import com.ixvonix.lib.UnlockTaskStore;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One instance is built in the fragment's constructor and handed to RankingContentAdapter. It
 * passes itself into the preview, unlock-record and ad callbacks so they can reach the helpers
 * below.
 */
public final class RankingFragment$taskClickListener$1 implements RankingContentAdapter.TaskClickListener {
    /**
     * The owning fragment; these callbacks read and write its fields directly rather than keeping
     * state of their own.
     */
    public final RankingFragment rankingFragment;

    public RankingFragment$taskClickListener$1(RankingFragment fragment) {
        this.rankingFragment = fragment;
    }

    /**
     * With active true, the pressed views are highlighted and notHighlightArea is dimmed; with
     * false, the highlight is cleared. All three views must already be bound, and they are checked
     * in the order recycler, area, container, so the first missing one names the exception.
     */
    @Override
    public void onTaskLongClickChanged(boolean active, @Nullable View view, @Nullable View view2) {

        // Show TaskGuide
        String tag = TaskGuideHelper.TAG;
        RecyclerView rvRankingContent = this.rankingFragment.rankingContentRecycler;

        if (rvRankingContent != null) {
            View notHighlightArea = this.rankingFragment.notHighlightArea;
            if (notHighlightArea != null) {
                ViewGroup longClickContainer = this.rankingFragment.longClickContainer;
                if (longClickContainer != null) {
                    TaskGuideHelper.Companion.updateHighlight(active, view, view2, rvRankingContent, notHighlightArea, longClickContainer);
                    // The optional hook gets the same flag as the highlight, so the host can react
                    // while the preview is up; when no hook is set, nothing beyond the highlight
                    // happens.
                    Function1<? super Boolean, Unit> callback = this.rankingFragment.visibilityCallback;
                    if (callback != null) {
                        callback.invoke(active);
                    }

                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("longClickContainer");
                    throw null;
                }
            } else {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("notHighlightArea");
                throw null;
            }
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvRankingContent");
            throw null;
        }

    }

    @Override
    public void onListScrollStart() {
    }

    /**
     * The collect animation plays only when the host activity is a PaintingTaskListActivity; any
     * other host, or a detached fragment with no activity, makes this a no-op.
     */
    @Override
    public void onTouchPosition(float x, float y) {
        FragmentActivity activity = this.rankingFragment.getActivity();
        PaintingTaskListActivity planningTaskListActivity;
        if (activity instanceof PaintingTaskListActivity) {
            planningTaskListActivity = (PaintingTaskListActivity) activity;
        } else {
            planningTaskListActivity = null;
        }

        if (planningTaskListActivity != null) {
            planningTaskListActivity.playCollectAnimation(x, y);
        }
    }

    /**
     * The preview is drawn beside the pressed card. For example, on a 3.0-density screen
     * dpToPx(25) is 75, so a location of {100, 400} becomes {175, 400}. Any exception while
     * building or showing the preview is caught and printed, so a failed preview does not end the
     * long press with a crash.
     */
    @Override
    public void onTaskLongClick(@NotNull int[] location, @NotNull PaintingTaskBrief task, int taskTag, boolean isJigsaw, @NotNull Bitmap thumb, boolean isCollected) {
        try {
            // Shift the preview position right by 25dp
            int[] shiftedLocation = {location[0] + MathUtils.roundToInt(DisplayUtils.dpToPx(25.0F)), location[1]};

            String tag = TaskGuideHelper.TAG;

            RankingFragment fragment = this.rankingFragment;
            RankingFragment$taskClickListener$1 listener = fragment.taskClickListener;
            // The preview's lifecycle gets this observer, so the dimming is undone when the
            // preview is destroyed, whichever way it was closed.
            PreviewClosedObserver longClick = new PreviewClosedObserver(this);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            // getParentFragmentManager throws IllegalStateException when the fragment is not
            // attached; the catch below absorbs that case.
            KotlinIntrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
            TaskGuideHelper.Companion.showPreview(shiftedLocation, task, taskTag, isJigsaw, thumb, isCollected, listener, longClick, fragmentManager, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListScrollEnd() {
    }

    /**
     * The model must be set even when isDownloaded is false, and the repository is notified on
     * every call. Only a completed download enters the task, using the currently selected ranking
     * key as the entry type and tag 0.
     */
    @Override
    public void onTaskDownloaded(@NotNull PaintingTaskBrief task, boolean isDownloaded) {

        KotlinIntrinsics.checkNotNullParameter(task, "task");
        if (this.rankingFragment.model != null) {
            LinkedHashMap taskCache = TaskRepository.taskCache;
            TaskRepository.Shared.notifyTaskChanged();
            if (isDownloaded) {
                RankingFragment fragment = this.rankingFragment;
                String rankingKey = fragment.getCurrentRankingKey();
                TaskListViewModel model = fragment.model;
                if (model == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                model.enterTask(task.getId(), rankingKey, 0, false);
            }
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }

    /**
     * A detached fragment ignores the tap. Otherwise the task's unlock record is observed with the
     * activity as lifecycle owner, so the observer stays active until the activity is destroyed,
     * not just the fragment's view. Then three analytics events record the tap: a generic image
     * click, a ranking click with ranking and card names, and a per-task click.
     */
    @Override
    public void onTaskClick(int taskTag, @NotNull PaintingTaskBrief task) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");

        FragmentActivity parentActivity = this.rankingFragment.getActivity();
        if (parentActivity == null) {
            return;
        }

        if (this.rankingFragment.model != null) {
            String taskId = task.getId();
            KotlinIntrinsics.checkNotNullParameter(taskId, "id");
            RoomTrackingLiveData unlockInfo = UnlockTaskStore.observeTask(taskId);
            RankingFragment fragment = this.rankingFragment;
            unlockInfo.observe(parentActivity, new UnlockInfoObserver(unlockInfo, parentActivity, task, this, fragment));

            Context appContext = Analytics.appContext;

            Bundle bundle = new Bundle();
            this.rankingFragment.getClass();

            bundle.putString("from", "ranking");
            Unit unit = Unit.INSTANCE;

            Analytics.Companion.logEvent(bundle, "Image_onClick");

            Bundle rankingBundle = new Bundle();
            rankingBundle.putString("rankingName", this.rankingFragment.getCurrentRankingKey());
            rankingBundle.putString("cardName", task.getId());

            Analytics.Companion.logEvent(rankingBundle, "Ranking_Image_onClick");
            Analytics.Companion.logTaskClick(task.getId());
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }

    }

    @Override
    public void onFooterClick() {

    }

    @Override
    public void onTaskShown(int taskTag, @NotNull PaintingTaskBrief task) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");
    }

    /**
     * Returns false when detached, and also when neither the global flag nor isForced is set, so
     * with both off every task counts as not yet shown. Otherwise it looks the id up in the stored
     * set; a missing key reads as an empty set and gives false.
     */
    public final boolean isTaskShownEnterAd(@NotNull String taskId, boolean isForced) {
        KotlinIntrinsics.checkNotNullParameter(taskId, "taskId");

        // Get Activity
        Context activity = this.rankingFragment.getActivity();
        if (activity == null) {
            return false;
        }

        if (!GlobalFlags.recordEnterAdAlways && !isForced) {
            return false;
        }

        // Read sharedPreference
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("misc_prefs", 0);
        KotlinIntrinsics.checkNotNullExpressionValue(sharedPreferences, "context.applicationConte\u2026ME, Context.MODE_PRIVATE)");
        Set set = SharedPrefsExt.getStringSetOrEmpty(sharedPreferences, "prefTaskIdSetShownEnterAd");
        return new HashSet<>(set).contains(taskId);
    }

    /**
     * Recording happens only when the global flag, isForced or the remote-config reward test is
     * on; otherwise the call does nothing. The id is added to the stored set, where a repeat id
     * leaves the set unchanged.
     */
    public final void markTaskShownEnterAd(@NotNull String taskId, boolean isForced) {
        KotlinIntrinsics.checkNotNullParameter(taskId, "taskId");

        // Get Activity
        FragmentActivity activity = this.rankingFragment.getActivity();
        if (activity == null) {
            return;
        }

        if (!GlobalFlags.recordEnterAdAlways && !isForced) {
            FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.instance;
            if (!FirebaseRemoteConfigManager.Companion.getInstanceWithContext(activity).isUsersEnableUnlockAdRewardTest()) {
                return;
            }
        }

        // Read SharedPreference
        HashSet shownTaskIds = PrefUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");

        // Write SharedPreference
        shownTaskIds.add(taskId);
        PrefUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", shownTaskIds);

        SyncManager.INSTANCE.getClass();
        // A sync is requested after the write, so the updated set is included.
        SyncManager.requestSync(activity, "type_shared_preference");
    }

    /**
     * Animated tasks map to "ad_unlock_anim" and every other task to "ad_special_card".
     */
    public final String getUnlockAdPlacement(PaintingTaskBrief task) {
        return task.isAnimTask() ? "ad_unlock_anim" : "ad_special_card";
    }

    /**
     * When the reward ad is ready, the listener is set and the video shows. Otherwise the
     * same listener is attached to a fresh load, and a timer ticking every 700 ms (7000 / 10) is
     * started with the loading overlay shown. The timer's total length is decided inside
     * RewardAdTimer.
     */
    public final void showRewardVideoUnlock(@NotNull FragmentActivity activity, @NotNull PaintingTaskBrief task) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");

        // A fresh RewardState per call is shared only with this call's listener, so outcomes of
        // earlier attempts do not carry over.
        RewardState rewardState = new RewardState();


        String unlockAd = "unlock";

        RewardAdListener rewardListener = new RewardAdListener(this.rankingFragment, activity, rewardState, this, task);
        if (RewardAdManager.isReady(unlockAd)) {

            RewardAdManager.setListener(rewardListener, unlockAd);
            RewardAdManager.show(unlockAd);

            Context appContext = Analytics.appContext;
            Analytics.Companion.logSimpleEvent("RewardVideo_SpecialCard_show");

        } else {
            RewardAdManager.load(activity, unlockAd);
            RewardAdManager.setListener(rewardListener, unlockAd);

            long interval = 7000L / 10;
            // The timer is kept in the fragment's countDownTimer, the same field the interstitial
            // wait in unlockTask uses, so only the most recent wait is referenced there.
            this.rankingFragment.countDownTimer = new RewardAdTimer(this.rankingFragment, activity, interval);

            CountDownTimer timer = this.rankingFragment.countDownTimer;
            if (timer != null) {
                timer.start();
            }

            this.rankingFragment.setLoadingVisible(true);
        }
    }

    /**
     * Returns false when detached. When "unlock" is configured as a reward placement, the answer
     * is whether that reward ad is ready; otherwise it is whether an interstitial is ready for the
     * shared unlock ad locations.
     */
    public final boolean canShowUnlockAd() {

        // Get activity
        FragmentActivity activity = this.rankingFragment.getActivity();
        if (activity == null) {
            return false;
        }

        AdManager.INSTANCE.getClass();
        if (AdManager.isRewardPlacement("unlock")) {
            return RewardAdManager.isReady("unlock");
        } else {
            return AdManager.isAdReady(activity, PaintingTaskListFragment.unlockAdLocations);
        }
    }

    /**
     * Returns whatever AdManager.showAd reports; unlockTask treats true as "the ad was shown". The
     * callback carries the task, entry type and tag for use after the ad closes.
     */
    public final boolean showUnlockNewAd(int taskTag, PaintingTaskBrief task, String enterType) {
        RankingFragment rankingFragment = this.rankingFragment;
        String tag = RankingFragment.TAG;
        rankingFragment.getClass();
        this.rankingFragment.getClass();
        this.rankingFragment.getClass();

        // Show FullAd
        AdManager a = AdManager.INSTANCE;
        RankingFragment fragment = this.rankingFragment;
        List<AdLocation> unlockAdLocations = UnlockAdLocations.newCard;
        UnlockAdCallback listener = new UnlockAdCallback(fragment, task, enterType, taskTag);
        a.getClass();
        return AdManager.showAd(fragment, "unlock_new", unlockAdLocations, listener);
    }

    /**
     * There are three outcomes. If ads are switched off or the task is already recorded as shown,
     * the task opens directly. If the new-card ad is ready, it is shown and, once shown, reported
     * and recorded. If it is not ready, it is loaded while an UnlockAdTimer ticks every 700 ms
     * with the overlay visible. If the fragment is detached while ads are on, nothing happens.
     */
    public final void unlockTask(int position, PaintingTaskBrief task, String enterType) {
        // Check unlock task not shown
        if (AdSwitch.enabled && !this.isTaskShownEnterAd(task.getId(), false)) {

            FragmentActivity activity = this.rankingFragment.getActivity();
            if (activity != null) {
                String taskId = task.getId();
                AdManager adManager = AdManager.INSTANCE;
                List<AdLocation> newCardLocations = UnlockAdLocations.newCard;
                adManager.getClass();
                // Show FullAd at first
                if (AdManager.isAdReady(activity, newCardLocations)) {
                    if (this.showUnlockNewAd(position, task, enterType)) {
                        // Report the ad show
                        RewardAdManager.onAdShown("ad_new_card");
                        this.markTaskShownEnterAd(taskId, false);
                    }

                } else {
                    // Load the ad and wait for it
                    AdManager.loadAd(adManager, activity, "unlock_new", newCardLocations);
                    long interval = 7000L / 10;


                    this.rankingFragment.countDownTimer = new UnlockAdTimer(this.rankingFragment, activity, this, task, enterType, position, taskId, interval);
                    CountDownTimer timer = this.rankingFragment.countDownTimer;

                    if (timer != null) {
                        timer.start();
                    }

                    this.rankingFragment.setLoadingVisible(true);
                }
            }

        } else {
            // Open the task directly
            RankingFragment fragment = this.rankingFragment;
            String TAG = RankingFragment.TAG;
            fragment.openTask(position, task, enterType);
        }

    }

    /**
     * Opens the task with tag 0 and a null entry type, which makes openTask record the entry
     * without a ranking key.
     */
    public static void startTaskFromList(RankingFragment$taskClickListener$1 taskClickListener, PaintingTaskBrief task) {
        taskClickListener.getClass();
        KotlinIntrinsics.checkNotNullParameter(task, "task");

        RankingFragment fragment = taskClickListener.rankingFragment;
        String TAG = RankingFragment.TAG;
        fragment.openTask(0, task, null);
    }

    /**
     * Watches the ranking tab's long-press preview: when the preview is destroyed, however it was
     * dismissed, the highlight is cleared so the list is not left dimmed.
     */
    public static final class PreviewClosedObserver implements DefaultLifecycleObserver {
        private final RankingFragment$taskClickListener$1 listener;

        public PreviewClosedObserver(RankingFragment$taskClickListener$1 listener) {
            this.listener = listener;
        }

        /**
         * Clearing passes null views; they are sent only together with active false.
         */
        @Override
        public void onDestroy(@NotNull LifecycleOwner owner) {
            listener.onTaskLongClickChanged(false, null, null);
        }
    }
}
