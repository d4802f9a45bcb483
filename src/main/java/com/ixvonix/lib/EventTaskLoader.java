/*
 * Bundles a fixed set of unrelated single-argument callbacks into one class. The kind code chosen
 * at construction decides which body invoke runs. The target and argument captured at that time
 * supply the body's receiver and extra value, and the invoke parameter is the runtime input.
 * Bodies close a banner, hide a notification, push paged task lists from a background scheduler to
 * the main thread, start painting tasks, build the puzzle event screen from a fetch result, write
 * push-gift and unlock rows over an SQLite connection, count down a preload latch, and forward to
 * ad-rendering helpers. Casts are unchecked, so the captured and passed types must match the kind
 * or invoke throws ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.sqlite.SQLiteConnection;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.moloco.sdk.common_adapter_internal.ScreenData;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I$a;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.database.entity.PushGift;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import kotlin.Pair;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Instances are immutable, so one instance can run its body any number of times, and each call
 * repeats that body's side effects.
 */
public final class EventTaskLoader implements Callback2 {

    /**
     * Selects the body in invoke: 0 through 19 each name one case, and any other value, including
     * negatives, falls through to the default ad-helper body.
     */
    public final int kind;
    /**
     * Receiver for the selected body, such as an activity, view model, DAO wrapper or latch owner;
     * its required type depends on kind.
     */
    public final Object target;
    /**
     * Second captured value, whose type also depends on kind: a view, task brief, latch, row list
     * or id. Some bodies tolerate null here, as kind 0 does for its mask view.
     */
    public final Object argument;

    /**
     * Stores the three values without checks; a mismatch between kind and the object types only
     * surfaces as a cast failure when invoke runs.
     */
    public EventTaskLoader(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Runs the callback body selected by kind with the captured target and argument.
    @Override
    public final Object invoke(Object param1) {
        // Returned by every body that breaks instead of returning a callee's result, including
        // kind 2 when it skips a placeholder list.
        UnitValue unitValue = UnitValue.INSTANCE;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            // Closing the banner opens the promotion screen for result code 101 before anything is
            // hidden. Then the clicked view is hidden, and the optional mask view too; a null
            // argument just leaves no mask to hide.
            case 0:
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) target;
                View bannerMaskView = (View) argument;
                // The source tag close_banner_ad and the flag value 56 go to the promotion intent
                // factory unchanged.
                safedkStartActivityForResult(paintingTaskActivity, ChristmasPromotionActivity.IntentFactory.createIntent(paintingTaskActivity, false, null, null, "close_banner_ad", 56), 101);
                EventLogger.Companion.reportEventName("PaintingTaskActivity_BannerClose_onClick");
                View view = (View) param1;
                view.setVisibility(View.GONE);
                if (bannerMaskView != null) bannerMaskView.setVisibility(View.GONE);
                break;
            case 1:
                View it = (View) param1;
                // The clicked view is only null-checked. What gets hidden is the captured view,
                // and it is hidden whether or not the flag reset below runs.
                Intrinsics.checkNotNullParameter(it, "<unused var>");
                PaintingTaskListActivity taskListActivity = (PaintingTaskListActivity) target;
                View view1 = (View) argument;
                // Only a TRUE value triggers the reset; null or FALSE performs no write to the
                // notification live data.
                if (Intrinsics.areEqual(taskListActivity.getTaskViewModel().mHasViewedNotification.getValue(), Boolean.TRUE)) {
                    TaskViewModel taskViewModel = taskListActivity.getTaskViewModel();
                    taskViewModel.hasViewedNotificationLiveData.setValue(Boolean.FALSE);
                }
                androidx.core.view.ViewKt.setVisible(view1, false);
                // Logged after the view is hidden, once per click.
                TrackingUtils.report("button", "close", "DailyQuest_Notification_onClick");
                break;
            case 2:
                PagedList pagedList = (PagedList) param1;
                // Paging 3 first hands out an empty placeholder, before the first page is loaded.
                if (pagedList instanceof androidx.paging.InitialPagedList) {
                    break;
                }
                PaintingTaskListViewModel paintingTaskListViewModel = (PaintingTaskListViewModel) target;
                // getClass has no other use here than to throw NullPointerException early if the
                // view model is null.
                paintingTaskListViewModel.getClass();
                // Past the placeholder check, the list is wrapped in a task with mode 1 and
                // evaluated on the background scheduler. The result then goes to the captured
                // dispatcher on the main thread.
                FlowableMerge2 pagedListTask = new FlowableMerge2(pagedList, 1);
                AsyncSource single = new CallableSource(pagedListTask).runOn(RxSchedulers.background);
                TaskScheduler mainScheduler = MainThreadSchedulers.mainThread();
                TaskDispatcher2 taskDispatcher = (TaskDispatcher2) argument;
                // A NullPointerException raised during subscription passes up unchanged, while any
                // other failure is rethrown through ErrorWrapper.wrap with the message
                // subscribeActual failed.
                try {
                    single.subscribe(new ScheduledObserver(taskDispatcher, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ErrorWrapper.wrap(e, "subscribeActual failed", e);
                }
                break;
            case 3:
                // The parameter string is only null-checked; matching uses the captured unlocked
                // id instead.
                Intrinsics.checkNotNullParameter((String) param1, "it");
                PrincessEventDialogFragment princessEventDialogFragment = (PrincessEventDialogFragment) target;
                String unlockedTaskId = (String) argument;
                // All seven slots are scanned with no early exit, so every slot whose brief id
                // equals the unlocked id starts its task. Slots that return no view are skipped.
                for (int index = 0; index < 7; ++index) {
                    PrincessEventTaskView taskView = princessEventDialogFragment.getTaskViewAt(index);
                    if (taskView != null) {
                        PaintingTaskBrief taskBrief2 = taskView.getTaskBrief();
                        // A slot whose brief is null yields a null id here.
                        String taskId = taskBrief2 != null ? taskBrief2.getId() : null;
                        if (Intrinsics.areEqual(taskId, unlockedTaskId)) {
                            princessEventDialogFragment.startPaintingTask(taskBrief2);
                        }
                    }
                }
                break;
            case 4:
                // Returns whatever the DAO insert returns, so the caller receives the insert's
                // result rather than the unit value.
                SQLiteConnection connection = (SQLiteConnection) param1;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                return ((PushGiftDaoWrapper) target).dao.insert(connection, (PushGift) argument);
            case 5:
                ViewState resultWrapper = (ViewState) param1;
                // The status ordinal picks the branch. Ordinal 0 builds the screen, 1 reports a
                // failed fetch and closes, 2 leaves the screen as it is, and any other ordinal
                // throws.
                int ordinal = resultWrapper.status.ordinal();
                PuzzleEventActivity activity = (PuzzleEventActivity) target;
                String eventKey = (String) argument;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new com.facebook.bolts.h();
                        }
                    } else {
                        // Failure path: the toast shows first, then the source registered for this
                        // event key is notified, and the activity finishes.
                        ToastMaker.makeText(activity, StringRes.toast_message_failed_to_fetch_picture, 1).show();
                        // The view model property must already be assigned; if it is not, Kotlin's
                        // uninitialized-property exception is raised before the source lookup.
                        if (activity.eventListViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
                            throw null;
                        }
                        // A missing source for the key is tolerated: only the notify is skipped,
                        // and the activity still finishes.
                        PuzzleEventSource puzzleEventSource = (PuzzleEventSource) ContentRepositoryHolder.sources.get(eventKey);
                        if (puzzleEventSource != null) {
                            puzzleEventSource.notifyResult(true);
                        }
                        activity.finish();
                    }
                } else {
                    // Success path: the event is looked up by key and stored on the activity, and
                    // an unknown key closes the screen.
                    activity.puzzleEventInfo = PuzzleEventInfo.Companion.getEvent(eventKey);
                    if (activity.puzzleEventInfo == null) {
                        activity.finish();
                    } else {
                        String stringExtra = activity.getIntent().getStringExtra("extra_from");
                        // The show event is logged only when the launching intent carried
                        // extra_from, and it records both the event key and that origin.
                        if (stringExtra != null) {
                            EventReporter.logEvent(BundleKt.bundleOf(new kotlin.Pair<>("eventKey", eventKey), new kotlin.Pair<>("from", stringExtra)), "PuzzleEvent_show");
                        }
                        PuzzleEventInfo puzzleEventInfo = activity.puzzleEventInfo;
                        if (puzzleEventInfo != null) {
                            // The guide dialog is marked as shown before any view is bound.
                            puzzleEventInfo.recordShownGuideDialog();
                            // Every view field is bound here, before the image loads and click
                            // wiring below read them. If a lookup returns null, the later null
                            // checks throw Kotlin's uninitialized-property exception naming that
                            // field.
                            activity.clContainer = (ConstraintLayout) activity.findViewById(ViewIdRes.cl_container);
                            activity.ivBanner = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_banner);
                            activity.ivTitle = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_title);
                            activity.ivDescription = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_description);
                            activity.clTasks = (ConstraintLayout) activity.findViewById(ViewIdRes.cl_tasks);
                            activity.taskView1 = (PuzzleEventTaskView) activity.findViewById(ViewIdRes.puzzle_event_task_1);
                            activity.taskView2 = (PuzzleEventTaskView) activity.findViewById(ViewIdRes.puzzle_event_task_2);
                            activity.taskView3 = (PuzzleEventTaskView) activity.findViewById(ViewIdRes.puzzle_event_task_3);
                            activity.taskView4 = (PuzzleEventTaskView) activity.findViewById(ViewIdRes.puzzle_event_task_4);
                            activity.taskView5 = (PuzzleEventTaskView) activity.findViewById(ViewIdRes.puzzle_event_task_5);
                            activity.taskView6 = (PuzzleEventTaskView) activity.findViewById(ViewIdRes.puzzle_event_task_6);
                            activity.clPoster = (ConstraintLayout) activity.findViewById(ViewIdRes.cl_poster);
                            activity.ivPosterBorder = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_poster_border);
                            activity.ivLock1 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_lock_1);
                            activity.ivLock2 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_lock_2);
                            activity.ivLock3 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_lock_3);
                            activity.ivLock4 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_lock_4);
                            activity.ivLock5 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_lock_5);
                            activity.ivLock6 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_lock_6);
                            activity.ivPuzzle1 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_puzzle_1);
                            activity.ivPuzzle2 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_puzzle_2);
                            activity.ivPuzzle3 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_puzzle_3);
                            activity.ivPuzzle4 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_puzzle_4);
                            activity.ivPuzzle5 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_puzzle_5);
                            activity.ivPuzzle6 = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_puzzle_6);
                            activity.ivPostPreview = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_post_preview);
                            activity.ivColorButton = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_button);
                            activity.ivClose = (AppCompatImageView) activity.findViewById(ViewIdRes.iv_close);
                            activity.loadingView = activity.findViewById(ViewIdRes.loading);
                            // Each image URL is optional, and a null URL leaves its view as the
                            // layout draws it.
                            String puzzleBg = puzzleEventInfo.getPuzzleBg();
                            if (puzzleBg != null) {
                                final ConstraintLayout constraintLayout = activity.clContainer;
                                if (constraintLayout == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                                    throw null;
                                }
                                // The background loads only when the container's context passes
                                // the validity check. It goes into a GlideImageTarget because a
                                // ConstraintLayout is not an ImageView, and DiskCacheStrategy.ALL
                                // caches both the source and the transformed image.
                                if (ContextUtil.isContextValid(constraintLayout.getContext())) {
                                    GlideImageTarget s = new GlideImageTarget(constraintLayout, 1);
                                    GlideExtensions.withDefaults(Glide.with(constraintLayout.getContext()).asDrawable().load(puzzleBg)).diskCacheStrategy(DiskCacheStrategy.ALL).into(s);
                                }
                            }
                            // The banner, title, description and border images all go through
                            // ImageLoader.load with a null third argument, each guarded by its own
                            // field check.
                            String puzzleTopBg = puzzleEventInfo.getPuzzleTopBg();
                            if (puzzleTopBg != null) {
                                AppCompatImageView appCompatImageView = activity.ivBanner;
                                if (appCompatImageView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivBanner");
                                    throw null;
                                }
                                ImageLoader.load(appCompatImageView, puzzleTopBg, null);
                            }
                            String puzzleImgTitleDate = puzzleEventInfo.getPuzzleImgTitleDate();
                            if (puzzleImgTitleDate != null) {
                                AppCompatImageView appCompatImageView2 = activity.ivTitle;
                                if (appCompatImageView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivTitle");
                                    throw null;
                                }
                                ImageLoader.load(appCompatImageView2, puzzleImgTitleDate, null);
                            }
                            String puzzleImgDesc = puzzleEventInfo.getPuzzleImgDesc();
                            if (puzzleImgDesc != null) {
                                AppCompatImageView appCompatImageView3 = activity.ivDescription;
                                if (appCompatImageView3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivDescription");
                                    throw null;
                                }
                                ImageLoader.load(appCompatImageView3, puzzleImgDesc, null);
                            }
                            // The poster area background loads the same way as the container
                            // background, into the poster layout.
                            String puzzleBgArea = puzzleEventInfo.getPuzzleBgArea();
                            if (puzzleBgArea != null) {
                                final ConstraintLayout constraintLayout2 = activity.clPoster;
                                if (constraintLayout2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("clPoster");
                                    throw null;
                                }
                                if (ContextUtil.isContextValid(constraintLayout2.getContext())) {
                                    GlideImageTarget s2 = new GlideImageTarget(constraintLayout2, 1);
                                    GlideExtensions.withDefaults(Glide.with(constraintLayout2.getContext()).asDrawable().load(puzzleBgArea)).diskCacheStrategy(DiskCacheStrategy.ALL).into(s2);
                                }
                            }
                            String puzzleImgBorderOverall = puzzleEventInfo.getPuzzleImgBorderOverall();
                            if (puzzleImgBorderOverall != null) {
                                AppCompatImageView appCompatImageView4 = activity.ivPosterBorder;
                                if (appCompatImageView4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivPosterBorder");
                                    throw null;
                                }
                                ImageLoader.load(appCompatImageView4, puzzleImgBorderOverall, null);
                            }
                            // Seven iterations cover piece indices 0 to 6. Masks map 0 to Left1, 1
                            // to Right1, 2 to Left2, 3 to Right2, 4 to Left3 and 5 to Right3, so
                            // index 6 keeps a null mask URL and loads nothing.
                            for (int pieceIndex = 0; pieceIndex < 7; ++pieceIndex) {
                                String maskUrl = null;
                                if (pieceIndex != 0) {
                                    if (pieceIndex != 1) {
                                        if (pieceIndex != 2) {
                                            if (pieceIndex != 3) {
                                                if (pieceIndex != 4) {
                                                    if (pieceIndex == 5) {
                                                        maskUrl = puzzleEventInfo.getPuzzleMaskRight3();
                                                    }
                                                } else {
                                                    maskUrl = puzzleEventInfo.getPuzzleMaskLeft3();
                                                }
                                            } else {
                                                maskUrl = puzzleEventInfo.getPuzzleMaskRight2();
                                            }
                                        } else {
                                            maskUrl = puzzleEventInfo.getPuzzleMaskLeft2();
                                        }
                                    } else {
                                        maskUrl = puzzleEventInfo.getPuzzleMaskRight1();
                                    }
                                } else {
                                    maskUrl = puzzleEventInfo.getPuzzleMaskLeft1();
                                }
                                if (maskUrl != null) {
                                    // A null lock view for the index skips the mask load.
                                    AppCompatImageView iv = activity.getLockView(pieceIndex);
                                    if (iv != null) {
                                        if (ContextUtil.isContextValid(iv.getContext())) {
                                            // The mask goes straight into the lock view with a
                                            // GlideRequestListener built with code 2, resource id
                                            // 0 for the error image, and full disk caching.
                                            Glide.with(iv.getContext()).load(maskUrl).addListener(new GlideRequestListener(2)).diskCacheStrategy(DiskCacheStrategy.ALL).error(0).into(iv);
                                        }
                                    }
                                }
                                // Unlock images map as 0 Left1, 1 Right1, 2 Left2, 3 Right2, 4
                                // Left3 and 5 Right3. Index 6 gets none, so no puzzle image is
                                // loaded for it.
                                String unlockUrl = null;
                                if (pieceIndex != 0) {
                                    if (pieceIndex != 1) {
                                        if (pieceIndex != 2) {
                                            if (pieceIndex != 3) {
                                                if (pieceIndex != 4) {
                                                    if (pieceIndex == 5) {
                                                        unlockUrl = puzzleEventInfo.getPuzzleUnlockRight3();
                                                    }
                                                } else {
                                                    unlockUrl = puzzleEventInfo.getPuzzleUnlockLeft3();
                                                }
                                            } else {
                                                unlockUrl = puzzleEventInfo.getPuzzleUnlockRight2();
                                            }
                                        } else {
                                            unlockUrl = puzzleEventInfo.getPuzzleUnlockLeft2();
                                        }
                                    } else {
                                        unlockUrl = puzzleEventInfo.getPuzzleUnlockRight1();
                                    }
                                } else {
                                    unlockUrl = puzzleEventInfo.getPuzzleUnlockLeft1();
                                }
                                if (unlockUrl != null) {
                                    // Unlock images go into the puzzle view for the same index,
                                    // with the same listener, caching and error setup as the
                                    // masks.
                                    AppCompatImageView iv2 = activity.getPuzzleView(pieceIndex);
                                    if (iv2 != null) {
                                        if (ContextUtil.isContextValid(iv2.getContext())) {
                                            Glide.with(iv2.getContext()).load(unlockUrl).addListener(new GlideRequestListener(2)).diskCacheStrategy(DiskCacheStrategy.ALL).error(0).into(iv2);
                                        }
                                    }
                                }
                            }
                            PuzzleEventInfo puzzleEventInfo2 = activity.puzzleEventInfo;
                            // Tasks are bound from the event's resource list, and a null event or
                            // list passes null through.
                            activity.bindTasks(puzzleEventInfo2 != null ? puzzleEventInfo2.getResList() : null);
                            AppCompatImageView appCompatImageView5 = activity.ivClose;
                            if (appCompatImageView5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                                throw null;
                            }
                            // The three click handlers share the activity and differ only by code:
                            // 1 on close, 2 on the color button, 3 on the poster preview.
                            appCompatImageView5.setOnClickListener(new TaskClickHandler(activity, 1));
                            AppCompatImageView appCompatImageView6 = activity.ivColorButton;
                            if (appCompatImageView6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivColorButton");
                                throw null;
                            }
                            appCompatImageView6.setOnClickListener(new TaskClickHandler(activity, 2));
                            AppCompatImageView appCompatImageView7 = activity.ivPostPreview;
                            if (appCompatImageView7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
                                throw null;
                            }
                            appCompatImageView7.setOnClickListener(new TaskClickHandler(activity, 3));
                            // Both view models come from a ViewModelProvider scoped to the
                            // activity, so they outlive configuration changes. Their live data is
                            // observed with the activity as lifecycle owner, so delivery stops
                            // once it is destroyed.
                            ProcessingTaskViewModel eventGuideViewModel = (ProcessingTaskViewModel) new ViewModelProvider(activity).get(ProcessingTaskViewModel.class);
                            LiveData liveData = eventGuideViewModel.getTaskIds();
                            GuideClickListener guideListener = new GuideClickListener(activity, 0);
                            ObserverWrapper observer = new ObserverWrapper(21, guideListener);
                            liveData.observe(activity, observer);
                            // The unlock helper is kept in an activity field as well as being
                            // observed here.
                            activity.unlockDialogHelper = (UnlockDialogHelper) new ViewModelProvider(activity).get(UnlockDialogHelper.class);
                            LiveData liveData2 = activity.unlockDialogHelper.getLiveData();
                            GuideClickListener unlockListener = new GuideClickListener(activity, 1);
                            ObserverWrapper observer2 = new ObserverWrapper(21, unlockListener);
                            liveData2.observe(activity, observer2);
                            AppCompatImageView appCompatImageView8 = activity.ivClose;
                            if (appCompatImageView8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                                throw null;
                            }
                            // The close button gets the status-bar margin last, after every view
                            // above has been bound.
                            activity.setStateBarMargin(appCompatImageView8);
                        }
                        PuzzleEventInfo puzzleEventInfo3 = activity.puzzleEventInfo;
                        activity.bindTasks(puzzleEventInfo3 != null ? puzzleEventInfo3.getResList() : null);
                    }
                }
                break;
            case 6:
                // Writes every gift in the captured list over the given connection. Unlike kind 4,
                // the insertAll result is dropped and the unit value is returned.
                SQLiteConnection pushGiftConnection = (SQLiteConnection) param1;
                Intrinsics.checkNotNullParameter(pushGiftConnection, "_connection");
                PushGiftDaoWrapper pushGiftDeleteWrapper = (PushGiftDaoWrapper) target;
                List list = (List) argument;
                pushGiftDeleteWrapper.dao.insertAll(pushGiftConnection, (Iterable) list);
                break;
            case 7:
                // The selection callback always runs first. The mode change applies only when the
                // flag holder is enabled and result is not -1.
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) argument;
                SearchActivity searchActivity = (SearchActivity) target;
                int result = ((Integer) param1).intValue();
                searchActivity.onTaskSelected(paintingTaskBrief);
                // Example: result 0 sets mode 5, result 3 sets mode 6, and result -1 leaves the
                // mode unchanged.
                if (((LazyFlagHolder) searchActivity.flagHolder.getValue()).isEnabled() && result != -1) {
                    ((LazyFlagHolder) searchActivity.flagHolder.getValue()).mode = result != 0 ? 6 : 5;
                }
                // The painting task opens after the mode is set, so the new mode is already in
                // place when it starts.
                searchActivity.openPaintingTask(paintingTaskBrief);
                break;
            case 8:
                // Each preload result is folded into allReady with AND, so one false keeps it
                // false; for results true, false, true it ends false.
                boolean allPreloadResultsReady = ((Boolean) param1).booleanValue();
                LoadingState loadingState = (LoadingState) target;
                CountDownLatch mCountDownLatch = (CountDownLatch) argument;
                loadingState.allReady = loadingState.allReady && allPreloadResultsReady;
                // The latch counts down even on a false result, so a thread waiting on it is
                // released once all expected results have arrived, whatever their values.
                mCountDownLatch.countDown();
                break;
            case 9:
                // Display mode 1 first resizes the frame to the fixed board size; every mode then
                // sets the finished image.
                ViewState result2 = (ViewState) param1;
                ImageHolder imageHolder = (ImageHolder) target;
                FragmentActivity activity2 = (FragmentActivity) argument;
                if (imageHolder.displayMode == 1) {
                    View mFrame = imageHolder.imageView;
                    if (mFrame != null) {
                        // Maximum board width and height in dp.
                        float[] boardMaxWidthAndHeight = {180.0F, 310.0F};
                        ViewGroup.LayoutParams layoutParams = mFrame.getLayoutParams();
                        if (layoutParams != null) {
                            // Each dp value is converted with DebugFlags.dpToPx and truncated to
                            // int when stored in the existing layout params.
                            mFrame.getLayoutParams().width = (int) DebugFlags.dpToPx(boardMaxWidthAndHeight[0]);
                            mFrame.getLayoutParams().height = (int) DebugFlags.dpToPx(boardMaxWidthAndHeight[1]);
                        }
                        // Passing the params back through setLayoutParams requests a new layout,
                        // so the view takes the new size.
                        mFrame.setLayoutParams(layoutParams);
                        mFrame.invalidate();
                    }
                }
                // The second argument to getFinishImage is 2 when AppConfig.highResolution is set
                // and 1 otherwise.
                int firstCenterCrop = AppConfig.highResolution ? 2 : 1;
                AppCompatImageView mImageView = imageHolder.imageView;
                if (mImageView != null) {
                    // A result with null data sets a null bitmap, which clears the view.
                    PaintingTask paintingTask = (PaintingTask) result2.data;
                    mImageView.setImageBitmap(paintingTask != null ? paintingTask.getFinishImage(activity2, firstCenterCrop) : null);
                }
                break;
            case 10:
                int requestCode = ((Integer) param1).intValue();
                PaintingTaskBrief taskBrief = (PaintingTaskBrief) argument;
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = (TaskFinishedWithRecommendListActivity) target;
                // The request code is stored on the router before the static start call, so the
                // start sees the code from this callback.
                taskFinishedWithRecommendListActivity.getRouter().requestCode = requestCode;
                TaskFinishedWithRecommendListActivity.startPaintingTask(taskFinishedWithRecommendListActivity, taskBrief);
                break;
            case 11:
                PagedList pagedList2 = (PagedList) param1;
                // Uses the same background-to-main pipeline as kind 2, but with mode 2 and a retry
                // callback as receiver. There is no placeholder check, so every list passed in is
                // processed.
                FilteredTaskListViewModel listViewModel = (FilteredTaskListViewModel) target;
                listViewModel.getClass();
                FlowableMerge2 pagedListTask2 = new FlowableMerge2(pagedList2, 2);
                AsyncSource single2 = new CallableSource(pagedListTask2).runOn(RxSchedulers.background);
                TaskScheduler mainScheduler2 = MainThreadSchedulers.mainThread();
                RetryCallback retryCallback = (RetryCallback) argument;
                try {
                    single2.subscribe(new ScheduledObserver(retryCallback, mainScheduler2));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ErrorWrapper.wrap(e, "subscribeActual failed", e);
                }
                break;
            case 12:
                // Two analytics events go out before the dialog closes: one carries the card id
                // under cardName, the other records the watch to unlock button.
                Intrinsics.checkNotNullParameter((View) param1, "it");
                PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) target;
                String id = paintingTaskBrief2.getId();
                Pair[] eventPairArr2 = new Pair[1];
                eventPairArr2[0] = new Pair("cardName", id);
                EventLogger.Companion.dispatchEvent(BundleKt.bundleOf(eventPairArr2), "Animation_ad_unlock_click");
                Pair[] eventPairArr3 = new Pair[1];
                eventPairArr3[0] = new Pair("button", "watch to unlock");
                EventLogger.Companion.dispatchEvent(BundleKt.bundleOf(eventPairArr3), "Animated_notify_onClick");
                CardEventUnlockDialog unlockDialogFragment = (CardEventUnlockDialog) argument;
                // dismissAllowingStateLoss does not throw when the host state is already saved, so
                // the dismiss still works late in the lifecycle.
                unlockDialogFragment.dismissAllowingStateLoss();
                break;
            case 13:
                // Mirrors kind 6 for unlock rows: every row in the captured list is written, and
                // the adapter's result is dropped.
                SQLiteConnection unlockConnection = (SQLiteConnection) param1;
                Intrinsics.checkNotNullParameter(unlockConnection, "_connection");
                UnlockTaskDao unlockTaskDao = (UnlockTaskDao) target;
                List list2 = (List) argument;
                unlockTaskDao.adapter.insertAll(unlockConnection, (Iterable) list2);
                break;
            case 14:
                // Single-row unlock insert whose adapter result is returned to the caller, as with
                // kind 4.
                SQLiteConnection unlockConnection2 = (SQLiteConnection) param1;
                Intrinsics.checkNotNullParameter(unlockConnection2, "_connection");
                return ((UnlockTaskDao) target).adapter.insert(unlockConnection2, (UnlockTaskInfo) argument);
            case 15:
                // Kinds 15 to 19 and the default unpack their values and return the helper's
                // result directly, so the unit value is never used for them.
                boolean isRewarded = ((Boolean) param1).booleanValue();
                return com.moloco.sdk.internal.publisher.F.a((RewardedInterstitialAdShowListener) target, (com.moloco.sdk.internal.publisher.F) argument, isRewarded);
            case 16:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.x renderer = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.x) argument;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b ad = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b) param1;
                return I$a.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I) target, renderer, ad);
            case 17:
                Callback2 callback = (Callback2) argument;
                LayoutCoordinates coordinates = (LayoutCoordinates) param1;
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers.a.a((com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a_2.c) target, callback, coordinates);
            case 18:
                MutableState state = (MutableState) argument;
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a_2.c serviceState = (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a_2.c) param1;
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v.a((Callback2) target, state, serviceState);
            case 19:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a adData = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a) argument;
                Context callerContext = (Context) param1;
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.c.a((ActionCallback) target, adData, callerContext);
            // Any kind outside 0 to 19 lands here, so a wrong kind fails with a cast error unless
            // its values happen to match these types.
            default:
                ScreenData screenData = (ScreenData) argument;
                List resultList = (List) param1;
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e) target, screenData, resultList);
        }
        return unitValue;
    }

    /**
     * Starts the activity for a result only after logging the call and passing the intent to
     * BrandSafetyUtils.detectAdClick with a fixed package tag. A null intent is logged and then
     * returns without starting anything.
     */
    public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        activity.startActivityForResult(intent, requestCode);
    }
}
