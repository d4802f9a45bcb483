/*
 * Handles actions on the event detail task list for the host activity. Per click it decides
 * whether a task opens directly, behind a subscription offer, behind a rewarded or native ad, or
 * through the watch-ad dialog. Shown-enter-ad ids live in shared preferences under one key, and
 * unlocked tasks are recorded through TaskStore under the event model's module key. When no ad is
 * ready yet, the unlock helpers start a 700 ms timer, store it on the activity (which cancels it
 * in onDestroy) and show the loading overlay. Highlight changes move a bitmap copy of the card
 * over a dimming layer while list touches are blocked.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdPromptHelper;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.GlobalFlags;
import com.ixvonix.lib.EventGroupListAdapter;
import com.ixvonix.lib.EventTaskModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FirebaseAnalyticUtil;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.RewardedVideoManager;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.SyncManager;
import com.ixvonix.lib.TaskStore;
import com.ixvonix.lib.ToastUtils;
import com.ixvonix.lib.WatchAdState;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.activity.fragment.TaskGuideHelper;
import com.norsalix.art.activity.fragment.WatchAdDialog;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class EventTaskListener implements EventGroupListAdapter.Listener {
    /**
     * The activity whose model, views, view models, processing set and timer field these methods
     * read and write.
     */
    public final ModuleEventDetailActivity host;

    /* Blocks touches on the task list while a card is highlighted. */
    @NotNull
    public TaskListTouchBlocker touchBlocker;

    public EventTaskListener(ModuleEventDetailActivity host2) {
        this.host = host2;
        this.touchBlocker = new TaskListTouchBlocker();
    }

    /**
     * Reached from TaskCardListener.onTaskSelected; it starts the task in the event model only
     * when immediately is true, and with false it does nothing.
     */
    public final void refreshTask(@NotNull PaintingTaskBrief task, boolean immediately) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");
        if (immediately) {
            EventTaskModel eventTaskModel = this.host.taskModel;
            if (eventTaskModel == null) {
                // Throws when taskModel was never assigned, which happens if onCreate returned
                // early for a missing theme id.
                KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            EventTaskModel.startTask(eventTaskModel, task.getId());
        }
    }

    /**
     * Chooses how a task opens and then logs the click. Every break out of handleClick still falls
     * through to the analytics at the end, so all branches are logged. A finished task opens only
     * its detail dialog, unless its id is in the processing set.
     */
    @Override
    public final void onTaskClick(@NotNull PaintingTaskBrief task) {
        KotlinIntrinsics.checkNotNullParameter(task, "task");
        handleClick: {
            // Finished tasks are never unlocked or sent to painting from here.
            if (task.getExecuteStatus() == ExecuteStatus.Done) {
                String taskId = task.getId();
                if (this.host.processingTaskIds.contains(taskId)) {
                    LogUtils.debug("Task ", taskId, " is in processing.", "ModuleEventDetailActivity");
                } else {
                    // Not cancelable, so back presses and outside taps cannot dismiss the detail
                    // dialog.
                    TaskDetailDialog create = TaskDetailDialog.TaskDetailDialogFactory.create(taskId, null, 6);
                    create.setCancelable(false);
                    FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
                    KotlinIntrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    create.show(supportFragmentManager, "task_detail_dialog");
                }
            } else {
                if (task.isCertainTask("Halloween")) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                    throw null;
                }
                // With recordEnterAdAlways off, isShownEnterAd(..., false) is always false, so
                // with subscriptions enabled every unfinished task takes this branch. With the
                // flag on, a task already recorded as shown goes straight to openTask below.
                if (FeatureFlags.ENABLE_SUB && !isShownEnterAd(task.getId(), false)) {
                    // Subscript 6 tasks send non-subscribers to the promotion screen and stop
                    // there. Subscribers, and tasks with any other subscript, fall through to the
                    // ad checks.
                    if (task.getSubScript() == 6) {
                        if (FeatureFlags.ENABLE_SUB && !AppConfig.isSubscribed) {
                            Intent createIntent = ChristmasPromotionActivity.IntentFactory.createIntent(this.host, false,
                                    "4.99usd_week", null, "vip", 48);
                            startActivityWithSafeDk(this.host, createIntent);
                            break handleClick;
                        }
                    }
                    // In the remote-config test group, a task already recorded as shown (this
                    // check ignores the global flag) replays the continue rewarded video if it is
                    // ready and opens the task from its completion callback. With no video ready,
                    // the task opens at once.
                    if (FirebaseRemoteConfigManager.ManagerProvider.getInstanceWithContext(this.host).isUsersEnableUnlockAdRewardTest()
                            && isShownEnterAd(task.getId(), true)) {
                        RewardedVideoManager rewardedVideoManager = RewardedVideoManager.INSTANCE;
                        if (RewardedVideoManager.isReady("continue")) {
                            rewardedVideoManager.show(new DelayedTaskOpener(this.host, task), "continue", false);
                        } else {
                            this.host.openTask(task.getId());
                        }
                    } else {
                        // When the special-card ad is not available, the task opens without any
                        // ad.
                        if (!RewardAdManager.isAdAvailable(this.host, "ad_special_card", true)) {
                            this.host.openTask(task.getId());
                        } else {
                            // A direct unlock needs three things: no watch-ad dialog on screen, an
                            // unlock ad ready from whichever source the unlock flag selects, and
                            // an unused ad ticket. Failing any of them falls through to showing
                            // the watch-ad dialog.
                            if (!WatchAdDialog.WatchAdDialogFactory.isShowing(this.host)) {
                                // Uses rewarded video readiness when the unlock placement is
                                // enabled in AdManager, otherwise native ad availability over the
                                // shared unlock locations. UnlockDialogCallback.canUnlock(false)
                                // computes the same value.
                                boolean canShow = AdManager.isEnabled("unlock") ? RewardedVideoManager.isReady("unlock")
                                        : AdManager.canShowAd(this.host, PaintingTaskListFragment.unlockAdLocations);
                                if (canShow) {
                                    AdTicketViewModel adTicketViewModel = this.host.adTicketViewModel;
                                    if (adTicketViewModel == null) {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                        throw null;
                                    }
                                    if (!adTicketViewModel.isTicketUsed()) {
                                        // The task is recorded as unlocked before any ad is shown,
                                        // on both the direct path and the dialog path.
                                        saveUnlockedTask(task.getId());
                                        if (AdManager.isEnabled("unlock")) {
                                            unlockByRewardedVideo(this.host, task.getId());
                                            break handleClick;
                                        }
                                        unlockByNativeAd(this.host, task.getId());
                                        break handleClick;
                                    }
                                }
                            }
                            // Reached when the dialog is already showing, no unlock ad is ready,
                            // or the ticket is used; from here the dialog callback drives the
                            // unlock.
                            saveUnlockedTask(task.getId());
                            FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
                            KotlinIntrinsics.checkNotNullExpressionValue(supportFragmentManager,
                                    "this@ModuleEventDetailAc\u2026ty.supportFragmentManager");
                            WatchAdDialog watchAdDialog = WatchAdDialog.WatchAdDialogFactory.create("unlock_pics");
                            // The callback keeps this listener and the fragment manager, so its
                            // ad-closed and premium paths can reuse the unlock helpers and show
                            // the store dialog.
                            watchAdDialog.callback = new UnlockDialogCallback(this.host, this, task, supportFragmentManager);
                            watchAdDialog.show(supportFragmentManager, "watch_ad_to_unlock");
                        }
                    }
                } else {
                    this.host.openTask(task.getId());
                }
            }
        }
        // The module and theme ids come from the extras that Launcher.newIntent writes;
        // getStringExtra gives null if the intent lacks them, and that null is logged as is.
        String stringExtra = this.host.getIntent().getStringExtra("extra_module_id");
        String stringExtra2 = this.host.getIntent().getStringExtra("extra_module_theme_id");
        Bundle bundle = new Bundle();
        bundle.putString("cardName", task.getId());
        bundle.putString("moduleName", stringExtra);
        bundle.putString("themeName", stringExtra2);
        FirebaseAnalyticUtil.Companion.logFireBase(bundle, "Explorer_Image_onClick");
        Bundle fromBundle = new Bundle();
        fromBundle.putString("from", "module");
        FirebaseAnalyticUtil.Companion.logFireBase(fromBundle, "Image_onClick");
        FirebaseAnalyticUtil.Companion.checkedLogCardView(task.getId());
    }

    /**
     * Shows the guide highlighter for a card. The bitmap is placed on the overlay view first, then
     * the guide gets the location, task, bitmap and the activity's TaskCardListener, so task
     * callbacks from the guide come back to this listener. An observer is added before show so the
     * highlight is cleared whenever the guide is destroyed.
     */
    @Override
    public final void showGuide(@NotNull int[] location, @NotNull PaintingTaskBrief item, @NotNull Bitmap bitmap, boolean isRefresh) {
        KotlinIntrinsics.checkNotNullParameter(item, "item");
        FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
        KotlinIntrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // visibleBitmapView may be null when the layout lacks it; then only the guide dialog shows
        // the card.
        ImageView visibleBitmapView = this.host.visibleBitmapView;
        if (visibleBitmapView != null) {
            visibleBitmapView.setImageBitmap(bitmap);
        }
        View visibleBitmapView2 = this.host.visibleBitmapView;
        if (visibleBitmapView2 != null) {
            visibleBitmapView2.invalidate();
        }
        TaskGuideHelper create = TaskGuideHelper.GuideHighlighter.create(isRefresh);
        ModuleEventDetailActivity eventDetailActivity = this.host;
        create.highlightLocation = location;
        create.setTask(item, 0, true);
        TaskCardListener taskCardListener = eventDetailActivity.taskClickListener;
        KotlinIntrinsics.checkNotNullParameter(taskCardListener, "taskClickListener");
        create.listener = taskCardListener;
        create.setBitmap(bitmap);
        create.getLifecycle().addObserver(
                new ModuleEventDetailActivity.GuideClosedObserver(eventDetailActivity, this));
        create.show(supportFragmentManager, "");
    }

    /**
     * Only shows a toast saying the event is not opened; no state changes.
     */
    @Override
    public final void onNotOpened() {
        ToastUtils.Companion.makeText(this.host, R.string.module_event_detail_not_opened_toast, 1).show();
    }

    /**
     * Opens the promotion store with source module only when the dialog factory allows it;
     * otherwise the click is ignored.
     */
    @Override
    public final void onPromotionClick() {
        if (PromotionStoreDialog.PromotionStoreDialogFactory.canShow(this.host)) {
            FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
            PromotionStoreDialog.PromotionStoreDialogFactory.create("module").show(supportFragmentManager, "promotion_store_dialog");
        }
    }

    /**
     * Turns the card highlight on or off around the given card view. On attaches the touch blocker
     * to the list and makes the dimming area and overlay VISIBLE (0); off removes the blocker and
     * sets both GONE (8). In both cases the overlay is moved to the card's position.
     */
    @Override
    public final void onHighlightChanged(@NotNull View view, boolean isHighlight) {
        // The card's screen coordinates are taken before any visibility changes.
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        ModuleEventDetailActivity activity = this.host;
        int i;
        if (isHighlight) {
            RecyclerView rvTaskList = activity.rvTaskList;
            if (rvTaskList == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                throw null;
            }
            // While attached, the blocker intercepts and drops every list touch, so only the guide
            // can be used.
            rvTaskList.addOnItemTouchListener(this.touchBlocker);
            i = 0;
        } else {
            RecyclerView rvTaskList2 = activity.rvTaskList;
            if (rvTaskList2 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                throw null;
            }
            rvTaskList2.removeOnItemTouchListener(this.touchBlocker);
            i = 8;
        }
        ModuleEventDetailActivity activity2 = this.host;
        View notHighlightArea = activity2.notHighlightArea;
        if (notHighlightArea != null) {
            notHighlightArea.setVisibility(i);
        }
        Rect rect = new Rect();
        // The window's visible frame gives the offset between screen and window coordinates, and
        // subtracting it places the overlay over the card. Example: a card at screen (40, 300) in
        // a frame starting at (0, 72) puts the overlay at x 40, y 228.
        activity2.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        ImageView visibleBitmapView = activity2.visibleBitmapView;
        if (visibleBitmapView != null) {
            visibleBitmapView.setX((float) iArr[0] - rect.left);
            visibleBitmapView.setY((float) iArr[1] - rect.top);
            visibleBitmapView.setVisibility(i);
            visibleBitmapView.requestLayout();
            visibleBitmapView.invalidate();
        }
    }

    /**
     * True when taskId is in the stored set of shown enter ads. With recordEnterAdAlways off and
     * ignoreFlag false, it returns false without reading prefs.
     */
    public final boolean isShownEnterAd(@NotNull String taskId, boolean ignoreFlag) {
        KotlinIntrinsics.checkNotNullParameter(taskId, "taskId");
        if (!GlobalFlags.recordEnterAdAlways && !ignoreFlag) {
            return false;
        }
        Context context = this.host;
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // Reads the misc_prefs file in private mode through the application context, then copies
        // the stored set into a HashSet before the lookup.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("misc_prefs", 0);
        KotlinIntrinsics.checkNotNullExpressionValue(sharedPreferences, "context.applicationConte\u2026ME, Context.MODE_PRIVATE)");
        Set set = SharedPrefsHelper.getStringSet(sharedPreferences, "prefTaskIdSetShownEnterAd");
        return new HashSet<>(set).contains(taskId);
    }

    /**
     * Records the task as unlocked in TaskStore under the event model's module key; throws if the
     * model was never created.
     */
    public final void saveUnlockedTask(@NotNull String taskId) {
        KotlinIntrinsics.checkNotNullParameter(taskId, "taskId");
        EventTaskModel eventTaskModel = this.host.taskModel;
        if (eventTaskModel == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        TaskStore.Companion.markUnlocked(eventTaskModel.moduleKey, taskId);
    }

    /**
     * Adds the task id to the shown-enter-ad set and syncs shared preferences. The write happens
     * when recordEnterAdAlways is on, when ignoreFlag is true, or when the user is in the
     * remote-config unlock reward test; otherwise it returns without touching prefs.
     * UnlockDialogCallback.isTicketAvailable passes true, so a granted ticket is always recorded.
     */
    public final void markShownEnterAd(@NotNull String taskId, boolean ignoreFlag) {
        KotlinIntrinsics.checkNotNullParameter(taskId, "taskId");
        if (!GlobalFlags.recordEnterAdAlways && !ignoreFlag) {
            if (!FirebaseRemoteConfigManager.ManagerProvider.getInstanceWithContext(this.host).isUsersEnableUnlockAdRewardTest()) {
                return;
            }
        }
        // Reads, changes and writes back the whole set under the same key name that isShownEnterAd
        // reads; adding an id that is already present leaves the set unchanged.
        HashSet set = PrefUtils.getStringSet(this.host, "prefTaskIdSetShownEnterAd");
        ModuleEventDetailActivity activity = this.host;
        set.add(taskId);
        PrefUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", set);
        SyncManager.syncPrefs(activity, "type_shared_preference");
    }

    /**
     * Unlocks through the unlock rewarded video. The callback is registered on both paths, so the
     * reward reaches RewardedVideo1Callback together with this task id. When the video is ready,
     * the prompt is only preloaded; when it is not, the prompt is shown, a RewardedVideoTimer
     * waits and the loading overlay covers the screen.
     */
    public final void unlockByRewardedVideo(@NotNull ModuleEventDetailActivity activity, @NotNull String taskId) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        KotlinIntrinsics.checkNotNullParameter(taskId, "taskId");
        WatchAdState state = new WatchAdState();
        RewardedVideo1Callback callback = new RewardedVideo1Callback(this.host, state, taskId, this);
        if (RewardedVideoManager.isReady("unlock")) {
            RewardedVideoManager.setListener(callback, "unlock");
            AdPromptHelper.preloadPrompt("unlock", false, 6);
            FirebaseAnalyticUtil.Companion.logFireBaseEvent("RewardVideo_SpecialCard_show");
        } else {
            AdPromptHelper.showPrompt(activity, "unlock", false, 12);
            RewardedVideoManager.setListener(callback, "unlock");
            // 7000 / 10 gives a 700 ms wait.
            long millis = 7000L / 10;
            // Kept on the activity so onDestroy can cancel it.
            this.host.countDownTimer = new RewardedVideoTimer(this.host, activity, millis);
            CountDownTimer countDownTimer = this.host.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            ModuleEventDetailActivity.setLoadingAdVisibility(this.host, true);
        }
    }

    /**
     * The native ad version of the unlock. If any unlock location can serve the ad, it is shown at
     * once. Otherwise the unlock ad and a separate native ad unit start loading, and a
     * NativeAdTimer holding the callback waits 700 ms behind the loading overlay.
     */
    public final void unlockByNativeAd(@NotNull ModuleEventDetailActivity activity, @NotNull String taskId) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        KotlinIntrinsics.checkNotNullParameter(taskId, "taskId");
        WatchAdState state = new WatchAdState();
        NativeAdCallback callback = new NativeAdCallback(this.host, activity, state, taskId, this);
        List<AdLocation> unlockAdLocations = PaintingTaskListFragment.unlockAdLocations;
        if (AdManager.canShowAd(activity, unlockAdLocations)) {
            AdManager.showAd(activity, "unlock", unlockAdLocations, callback);
            FirebaseAnalyticUtil.Companion.logFireBaseEvent("RewardVideo_SpecialCard_show");
        } else {
            AdManager.loadAd(AdManager.INSTANCE, activity, "unlock", unlockAdLocations);
            AdCallbacks.Holder.instance.load(activity, AdManager.getAdUnitId("admob_native_ad_enter_detail_sepcial"), false);
            long millis = 7000L / 10;
            this.host.countDownTimer = new NativeAdTimer(this.host, activity, callback, millis);
            CountDownTimer countDownTimer = this.host.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            ModuleEventDetailActivity.setLoadingAdVisibility(this.host, true);
        }
    }

    /**
     * Returns without starting anything on a null intent; otherwise reports the intent to
     * BrandSafetyUtils and then starts it. The activity has a helper with the same body.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
