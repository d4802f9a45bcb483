/*
 * Drives a puzzle event screen with six task tiles, lock overlays and puzzle pieces that show
 * progress, a poster preview and a color button. onCreate needs an "id" extra; it sets up the
 * event and billing view models and observes the event LiveData through a loader built from this
 * activity and that id. bindTasks fills the tiles from a task list, records newly done tasks in
 * puzzleEventInfo, takes the last task as the poster, and refreshes progress and button state;
 * onResume repeats that refresh. Clicks go to onTaskClick, which opens a detail dialog for done
 * tasks or starts painting through openPaintingTask, sometimes after an ad. Most methods return
 * early until puzzleEventInfo is set.
 */
package com.norsalix.art.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.bolts.h;
import com.ixvonix.lib.AdEventCode;
import com.ixvonix.lib.UnlockDialogHelper;
import com.ixvonix.lib.ListUtils;
import com.ixvonix.lib.CollectionUtils;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.ixvonix.lib.ContentRepositoryHolder;
import com.ixvonix.lib.ContextUtil;
import com.ixvonix.lib.DebugLogSwitch;
import com.ixvonix.lib.ObserverWrapper;
import com.ixvonix.lib.GlideExtensions;
import com.ixvonix.lib.AdListenerWrapper;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.SwitchTask;
import com.ixvonix.lib.GlideImageTarget;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.PreviewPostTask;
import com.ixvonix.lib.PreviewLoadTask;
import com.ixvonix.lib.LazyCreators;
import com.ixvonix.lib.AnalyticsHolder;
import com.ixvonix.lib.EventTaskLoader;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.StringFormatter2;
import com.ixvonix.lib.EventReporter;
import com.ixvonix.lib.PaintingTaskIntents;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdControllerFactory;
import com.ixvonix.lib.TaskClickHandler;
import com.ixvonix.lib.LayoutIds;
import com.ixvonix.lib.StatusMappings;
import com.ixvonix.lib.DebugFlags2;
import com.ixvonix.lib.LazyValue3;
import com.ixvonix.lib.LazyFlagHolder;
import com.ixvonix.lib.EventViewModel;
import com.ixvonix.lib.EventViewModelFactory;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Premium status from billingViewModel is read on almost every path here, so that field must be
 * set in onCreate before any refresh or click runs; otherwise throwUninitialized is thrown.
 */
public final class PuzzleEventActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public ConstraintLayout clRoot;

    public AppCompatImageView ivBanner;
    public AppCompatImageView ivTitle;
    public AppCompatImageView ivPosterBorder;

    public ConstraintLayout clTasks;
    /**
     * Task tiles for list positions 0 to 5 in bindTasks, in order; a list with more than six items
     * leaves the extra items without a tile.
     */
    public PuzzleEventTaskView taskView1;
    public PuzzleEventTaskView taskView2;
    public PuzzleEventTaskView taskView3;
    public PuzzleEventTaskView taskView4;
    public PuzzleEventTaskView taskView5;
    public PuzzleEventTaskView taskView6;

    public ConstraintLayout clContainer;
    public ConstraintLayout clPoster;
    public AppCompatImageView ivDescription;

    /**
     * Lock overlays for slots 0 to 5, reached by index through getLockView and toggled by
     * updateProgressViews together with the matching puzzle piece.
     */
    public AppCompatImageView ivLock1;
    public AppCompatImageView ivLock2;
    public AppCompatImageView ivLock3;
    public AppCompatImageView ivLock4;
    public AppCompatImageView ivLock5;
    public AppCompatImageView ivLock6;

    /**
     * Puzzle pieces for slots 0 to 5, reached through getPuzzleView; a piece is VISIBLE only for
     * slots below the progress count while locks are shown.
     */
    public AppCompatImageView ivPuzzle1;
    public AppCompatImageView ivPuzzle2;
    public AppCompatImageView ivPuzzle3;
    public AppCompatImageView ivPuzzle4;
    public AppCompatImageView ivPuzzle5;
    public AppCompatImageView ivPuzzle6;

    /**
     * Poster preview target; both preview paths clear it with setImageResource(0) before posting a
     * load, so an older image does not stay while the new one loads.
     */
    public AppCompatImageView ivPostPreview;

    /**
     * Enabled and given an image by updateColorButton.
     */
    public AppCompatImageView ivColorButton;
    public AppCompatImageView ivClose;

    /**
     * Made VISIBLE just before an ad is shown in onTaskClick.
     */
    public View loadingView;

    public EventViewModel eventListViewModel;
    public BillingViewModel billingViewModel;
    /**
     * Task ids that must not be opened again; openPaintingTask and onTaskClick both refuse a Done
     * or unlocked task whose id is in this set and only log it. A LinkedHashSet keeps insertion
     * order and holds each id once.
     */
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    public UnlockDialogHelper unlockDialogHelper;
    /**
     * A task whose id matches the taskId of any entry here counts as unlocked in onTaskClick and
     * opens without an ad.
     */
    public List<UnlockTaskInfo> unlockTaskInfoList = new ArrayList<>();

    /**
     * Created with the activity; onResume, onPause and onDestroy pass the lifecycle on to it, in
     * that order of events.
     */
    public final AdController adController = AdControllerFactory.create();

    /**
     * Last element of the most recent non-empty list given to bindTasks; while null,
     * onGiftPosterClick does nothing and updateProgressViews stops before drawing the preview.
     */
    public PaintingTaskBrief posterTaskBrief;
    public PuzzleEventInfo puzzleEventInfo;

    /**
     * Built lazily on the first openPaintingTask call; its value is cast to LazyFlagHolder and
     * prepares each intent before the activity starts.
     */
    public final LazyValue3 taskDetailLauncher = LazyCreators.lazy(new SwitchTask(this, 28));
    /**
     * One shared listener attached to every bound task tile in bindTasks.
     */
    public final TaskClickHandler taskClickListener = new TaskClickHandler(this, 0);

    /**
     * Maps slot index 0 to 5 onto ivLock1 to ivLock6, e.g. index 2 gives ivLock3. Any other index
     * returns null, which every caller checks; a slot whose field is still null throws through
     * throwUninitialized.
     */
    public final AppCompatImageView getLockView(int index) {
        switch (index) {
            case 0:
                if (ivLock1 == null) {
                    KotlinChecks.throwUninitialized("ivLock1");
                    throw null;
                }
                return ivLock1;
            case 1:
                if (ivLock2 == null) {
                    KotlinChecks.throwUninitialized("ivLock2");
                    throw null;
                }
                return ivLock2;
            case 2:
                if (ivLock3 == null) {
                    KotlinChecks.throwUninitialized("ivLock3");
                    throw null;
                }
                return ivLock3;
            case 3:
                if (ivLock4 == null) {
                    KotlinChecks.throwUninitialized("ivLock4");
                    throw null;
                }
                return ivLock4;
            case 4:
                if (ivLock5 == null) {
                    KotlinChecks.throwUninitialized("ivLock5");
                    throw null;
                }
                return ivLock5;
            case 5:
                if (ivLock6 == null) {
                    KotlinChecks.throwUninitialized("ivLock6");
                    throw null;
                }
                return ivLock6;
            default: return null;
        }
    }

    /**
     * Same mapping as getLockView for the puzzle piece views: index 0 to 5 gives ivPuzzle1 to
     * ivPuzzle6, other indices return null.
     */
    public final AppCompatImageView getPuzzleView(int index) {
        switch (index) {
            case 0:
                if (ivPuzzle1 == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle1");
                    throw null;
                }
                return ivPuzzle1;
            case 1:
                if (ivPuzzle2 == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle2");
                    throw null;
                }
                return ivPuzzle2;
            case 2:
                if (ivPuzzle3 == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle3");
                    throw null;
                }
                return ivPuzzle3;
            case 3:
                if (ivPuzzle4 == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle4");
                    throw null;
                }
                return ivPuzzle4;
            case 4:
                if (ivPuzzle5 == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle5");
                    throw null;
                }
                return ivPuzzle5;
            case 5:
                if (ivPuzzle6 == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle6");
                    throw null;
                }
                return ivPuzzle6;
            default: return null;
        }
    }

    /**
     * Starts the painting screen for the brief unless its id is already in processingTaskIds.
     */
    public final void openPaintingTask(PaintingTaskBrief brief) {
        String taskId = brief.getId();
        // A task already being processed is never started twice; the message is logged only when
        // DebugLogSwitch returns true, and the method returns either way.
        if (processingTaskIds.contains(taskId)) {
            String msg = StringFormatter2.concat("Task ", taskId, " is in processing.", "msg");
            DebugLogSwitch switchVar = DebugLogSwitch.INSTANCE;
            if ((Boolean) switchVar.invoke()) {
                Log.d("PuzzleEventActivity", msg);
                return;
            }
            return;
        }
        // The intent is tagged with the "puzzle_event" source and passed through the lazy
        // launcher's prepare step before it is started.
        Intent intent = PaintingTaskIntents.createIntent(this, brief, "puzzle_event");
        LazyFlagHolder intentPreparer = (LazyFlagHolder) this.taskDetailLauncher.getValue();
        intentPreparer.prepare(intent);
        // Goes through the wrapper, which logs the call and starts nothing for a null intent.
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
    }

    /**
     * The poster can be opened only when all tasks are finished or the user is premium, and only
     * after both posterTaskBrief and puzzleEventInfo are known. The click is handed to
     * onTaskClick, so a Done poster opens the detail dialog while any other status goes through
     * the unlock checks, where the poster id always matches and opens directly. The analytics
     * event follows only when the event id is non-null.
     */
    public final void onGiftPosterClick() {
        PaintingTaskBrief posterTaskBrief2 = this.posterTaskBrief;
        if (posterTaskBrief2 == null) {
            return;
        }
        PuzzleEventInfo puzzleEventInfo2 = this.puzzleEventInfo;
        if (puzzleEventInfo2 == null) {
            return;
        }
        if (!puzzleEventInfo2.isFinishedAllTasks()) {
            BillingViewModel billingViewModel2 = this.billingViewModel;
            if (billingViewModel2 == null) {
                KotlinChecks.throwUninitialized("billingViewModel");
                throw null;
            }
            if (!billingViewModel2.isPremium()) {
                return;
            }
        }

        onTaskClick(posterTaskBrief2);
        String id = puzzleEventInfo2.getId();
        if (id == null) {
            return;
        }
        EventReporter eventReporter = AnalyticsHolder.reporter;
        EventReporter.logEvent(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("eventKey", id), new kotlin.Pair<>("button", "color")), "PuzzleEvent_GiftPoster_onClick");
    }

    /**
     * Handles a tile or poster click. Done tasks open a non-cancelable detail dialog; other tasks
     * are opened directly or after an ad, depending on the debug flag, unlock records, premium
     * status and ad readiness. The click events at the end are sent for every brief that got past
     * the null check, including refused ones.
     */
    public final void onTaskClick(PaintingTaskBrief brief) {
        PuzzleEventInfo puzzleEventInfo2 = this.puzzleEventInfo;
        if (puzzleEventInfo2 == null) {
            return;
        }
        // A finished task shows its detail dialog instead of reopening the painting screen, unless
        // its id is still being processed.
        if (brief.getExecuteStatus() == ExecuteStatus.Done) {
            String taskId = brief.getId();
            if (processingTaskIds.contains(taskId)) {
                String msg = StringFormatter2.concat("Task ", taskId, " is in processing.", "msg");
                DebugLogSwitch switchVar = DebugLogSwitch.INSTANCE;
                if ((Boolean) switchVar.invoke()) {
                    Log.d("PuzzleEventActivity", msg);
                }
            } else {
                TaskDetailDialog dialog = TaskDetailDialog.newInstance(taskId, brief);
                dialog.setCancelable(false);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                KotlinChecks.checkNotNullValue(supportFragmentManager, "getSupportFragmentManager(...)");
                dialog.show(supportFragmentManager, "task_detail_dialog");
            }
        } else {
            // With DebugFlags2.enabled false every task that is not Done opens at once, with no
            // unlock or ad checks.
            if (DebugFlags2.enabled) {
                Iterable unlockTasks = unlockTaskInfoList;
                boolean unlocked = false;
                // Sets unlocked when any UnlockTaskInfo has the same taskId as the brief; an empty
                // list leaves it false.
                if (!(unlockTasks instanceof Collection) || !((Collection) unlockTasks).isEmpty()) {
                    Iterator it = unlockTasks.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (KotlinChecks.areEqual(((UnlockTaskInfo) it.next()).taskId, brief.getId())) {
                            unlocked = true;
                            break;
                        }
                    }
                }
                PaintingTaskBrief posterTaskBrief2 = this.posterTaskBrief;
                // Three cases skip the ad: the task is in the unlock list, it is the poster task,
                // or the debug-all-puzzle-event flag is set.
                if (unlocked || KotlinChecks.areEqual(brief.getId(), posterTaskBrief2 != null ? posterTaskBrief2.getId() : null) || EventItem.Companion.getDebuggingAllPuzzleEvent()) {
                    openPaintingTask(brief);
                } else {
                    AdController adController = this.adController;
                    // With no ad ready the task opens anyway, so a missing ad never blocks play.
                    if (adController.isAdReady(true)) {
                        // The first picture is free; later ones need an ad unless the user is premium.
                        if (puzzleEventInfo2.getPuzzleEventSaveInfo().getUnlockFirstPic()) {
                            BillingViewModel billingViewModel2 = this.billingViewModel;
                            if (billingViewModel2 == null) {
                                KotlinChecks.throwUninitialized("billingViewModel");
                                throw null;
                            }
                            if (!billingViewModel2.isPremium()) {
                                View view = this.loadingView;
                                if (view == null) {
                                    KotlinChecks.throwUninitialized("loadingView");
                                    throw null;
                                }
                                view.setVisibility(View.VISIBLE);
                                // The should-show-ad event is reported first, then the ad is shown
                                // with a listener that gets this activity and the brief.
                                EventReporter.reportAdEvent(AnalyticsHolder.reporter, AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false, null, null, null, 30);
                                adController.showAd(this, new AdListenerWrapper(19, this, brief));
                            } else {
                                puzzleEventInfo2.recordUnlockFirstPic();
                                openPaintingTask(brief);
                            }
                        } else {
                            puzzleEventInfo2.recordUnlockFirstPic();
                            openPaintingTask(brief);
                        }
                    } else {
                        openPaintingTask(brief);
                    }
                }
            } else {
                openPaintingTask(brief);
            }
        }
        // Sent once per click after the status branch, whatever that branch did.
        EventReporter eventReporter = AnalyticsHolder.reporter;
        Bundle bundle = new Bundle();
        bundle.putString("from", "puzzle_event");
        EventReporter.dispatchEvent(bundle, "Image_onClick");
        EventReporter.recordEventClick(brief.getId());
        Bundle bundle2 = new Bundle();
        bundle2.putString("cardName", brief.getId());
        EventReporter.dispatchEvent(bundle2, "Event_Image_onClick");
    }

    /**
     * Without an "id" extra, or with no intent at all, the activity finishes at once and creates
     * no view models.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        String stringExtra;
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_puzzle_event);
        Intent intent = getIntent();
        if (intent != null) {
            stringExtra = intent.getStringExtra("id");
        } else {
            stringExtra = null;
        }
        if (stringExtra != null) {
            Application application = getApplication();
            KotlinChecks.checkNotNullValue(application, "getApplication(...)");
            EventViewModelFactory eventViewModelFactory = new EventViewModelFactory(application);
            // ViewModelProvider keys the view models to this activity, so they are shared with
            // anything else that asks the same owner for them.
            ViewModelProvider eventProvider = new ViewModelProvider(this, eventViewModelFactory);
            EventViewModel viewModel = (EventViewModel) eventProvider.get(EventViewModel.class);
            this.eventListViewModel = viewModel;
            ViewModelProvider billingProvider = new ViewModelProvider(this);
            this.billingViewModel = (BillingViewModel) billingProvider.get(BillingViewModel.class);
            // Checked after assignment because every later path reads eventListViewModel through
            // this uninitialized check.
            if (viewModel == null) {
                KotlinChecks.throwUninitialized("eventListViewModel");
                throw null;
            }
            EventRepository contentRepository = ContentRepositoryHolder.repository;
            LiveData eventData = EventRepository.loadEvent(stringExtra);
            EventTaskLoader eventTaskLoader = new EventTaskLoader(5, this, stringExtra);
            // Observed with this activity as lifecycle owner, so event updates reach the loader
            // only while the activity is active and stop when it is destroyed.
            eventData.observe(this, new ObserverWrapper(21, eventTaskLoader));
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.adController.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.adController.pause();
    }

    /**
     * Refreshes the lock overlays, poster preview and color button each time the activity returns
     * to the foreground, using the current finished set and premium status; both calls return
     * early while puzzleEventInfo is null.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdController adController = this.adController;
        adController.resume(this);
        updateProgressViews();
        updateColorButton();
    }

    /**
     * Clears the poster view, then queues the remote preview load with post so it runs later on
     * the view's message queue, passing the task type along with the URL.
     */
    public final void showPostPreview(int taskType, String imageUrl) {
        AppCompatImageView appCompatImageView = this.ivPostPreview;
        if (appCompatImageView == null) {
            KotlinChecks.throwUninitialized("ivPostPreview");
            throw null;
        }
        appCompatImageView.setImageResource(0);
        appCompatImageView.post(new PreviewPostTask(appCompatImageView, taskType, imageUrl, 1));
    }

    /**
     * The button is enabled when all tasks are finished and the poster is not Done, or when the
     * user is premium. A null posterTaskBrief gives a null status, which counts as not Done.
     * Example: all tasks finished, poster Done, not premium, so showColor stays false, the button
     * is disabled and the unable image URL is loaded.
     */
    public final void updateColorButton() {
        PuzzleEventInfo puzzleEventInfo2 = this.puzzleEventInfo;
        if (puzzleEventInfo2 == null) {
            return;
        }

        boolean showColor = false;
        if (puzzleEventInfo2.isFinishedAllTasks()) {
            PaintingTaskBrief posterTask = this.posterTaskBrief;
            ExecuteStatus status = posterTask != null ? posterTask.getExecuteStatus() : null;
            if (status != ExecuteStatus.Done) {
                showColor = true;
            }
        }

        if (!showColor) {
            BillingViewModel billingViewModel2 = this.billingViewModel;
            if (billingViewModel2 == null) {
                KotlinChecks.throwUninitialized("billingViewModel");
                throw null;
            }
            if (billingViewModel2.isPremium()) {
                showColor = true;
            }
        }

        View view = this.ivColorButton;
        if (view == null) {
            KotlinChecks.throwUninitialized("ivColorButton");
            throw null;
        }
        view.setEnabled(showColor);

        String btnUrl = null;
        if (showColor) {
            btnUrl = puzzleEventInfo2.getPuzzleColorButton();
        } else if (!showColor) {
            btnUrl = puzzleEventInfo2.getPuzzleColorButtonUnable();
        } else {
            throw new h();
        }

        // No image is loaded when the chosen URL is null or the button's context is no longer
        // valid.
        if (btnUrl != null) {
            View colorButton = this.ivColorButton;
            if (colorButton == null) {
                KotlinChecks.throwUninitialized("ivColorButton");
                throw null;
            }
            if (ContextUtil.isContextValid(colorButton.getContext())) {
                GlideImageTarget target = new GlideImageTarget(colorButton, 1);
                GlideExtensions.applyDefaultOptions(Glide.with(colorButton.getContext()).asDrawable().load(btnUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            }
        }
    }

    /**
     * Progress is the full resList size for premium users, otherwise the number of finished task
     * ids. Locks and pieces show only when not all tasks are finished and the user is not premium.
     * Example: progress 2 hides locks 1 and 2 and shows their pieces, while slots 3 to 6 keep
     * locks visible and pieces GONE. The loop stops at six slots, so a larger progress changes
     * nothing more.
     */
    public final void updateProgressViews() {
        PuzzleEventInfo puzzleEventInfo2 = this.puzzleEventInfo;
        if (puzzleEventInfo2 == null) {
            return;
        }

        BillingViewModel billingViewModel2 = this.billingViewModel;
        if (billingViewModel2 == null) {
            KotlinChecks.throwUninitialized("billingViewModel");
            throw null;
        }
        int progress;
        if (billingViewModel2.isPremium()) {
            progress = puzzleEventInfo2.getResList().size();
        } else {
            progress = puzzleEventInfo2.getPuzzleEventSaveInfo().getFinishedTaskIdSet().size();
        }

        boolean allUnlock = puzzleEventInfo2.isFinishedAllTasks();

        boolean showPuzzle;
        if (allUnlock) {
            showPuzzle = false;
        } else {
            BillingViewModel billingViewModel3 = this.billingViewModel;
            if (billingViewModel3 == null) {
                KotlinChecks.throwUninitialized("billingViewModel");
                throw null;
            }
            if (!billingViewModel3.isPremium()) {
                showPuzzle = true;
            } else {
                showPuzzle = false;
            }
        }

        if (showPuzzle) {
            for (int i = 0; i < 6; i++) {
                if (i < progress) {
                    View lockView = getLockView(i);
                    if (lockView != null) {
                        lockView.setVisibility(View.INVISIBLE);
                    }
                    View pieceView = getPuzzleView(i);
                    if (pieceView != null) {
                        pieceView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View lockView = getLockView(i);
                    if (lockView != null) {
                        lockView.setVisibility(View.VISIBLE);
                    }
                    View pieceView = getPuzzleView(i);
                    if (pieceView != null) {
                        pieceView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // All tasks finished, or a premium user, hides every lock and piece.
            for (int i = 0; i < 6; i++) {
                View lockView = getLockView(i);
                if (lockView != null) {
                    lockView.setVisibility(View.INVISIBLE);
                }
                View pieceView = getPuzzleView(i);
                if (pieceView != null) {
                    pieceView.setVisibility(View.GONE);
                }
            }
        }

        // The poster preview can only be drawn after bindTasks has set posterTaskBrief.
        PaintingTaskBrief posterTaskBrief2 = this.posterTaskBrief;
        if (posterTaskBrief2 == null) {
            return;
        }

        // Only when all tasks are finished does the poster status pick the image; otherwise the
        // plain preview URL is always used.
        if (allUnlock) {
            ExecuteStatus status = posterTaskBrief2.getExecuteStatus();
            switch (StatusMappings.$EnumSwitchMapping$1[status.ordinal()]) {
                case 1:
                    String preview = posterTaskBrief2.getPreview(false, false);
                    showPostPreview(posterTaskBrief2.getTaskType(), preview);
                    break;
                case 2:
                    String previewPath = PaintingTask.Companion.getPreviewPath(this, posterTaskBrief2.getId());
                    // A locally saved preview file comes first and is loaded with a flag for
                    // Processing status; if no file exists the remote preview URL is used.
                    if (FileUtils.exists(previewPath)) {
                        boolean isProcessing = posterTaskBrief2.getExecuteStatus() == ExecuteStatus.Processing;
                        int taskType = posterTaskBrief2.getTaskType();

                        AppCompatImageView appCompatImageView = this.ivPostPreview;
                        if (appCompatImageView == null) {
                            KotlinChecks.throwUninitialized("ivPostPreview");
                            throw null;
                        }
                        appCompatImageView.setImageResource(0);
                        appCompatImageView.post(new PreviewLoadTask(appCompatImageView, taskType, previewPath, isProcessing, 1));
                    } else {
                        String preview2 = posterTaskBrief2.getPreview(false, false);
                        showPostPreview(posterTaskBrief2.getTaskType(), preview2);
                    }
                    break;
                case 3:
                    // The finished preview is used when it exists; a null value falls back to the
                    // plain preview URL.
                    String previewFinished = posterTaskBrief2.getPreviewFinish();
                    if (previewFinished == null) {
                        previewFinished = posterTaskBrief2.getPreview(false, false);
                    }
                    showPostPreview(posterTaskBrief2.getTaskType(), previewFinished);
                    break;
                default:
                    throw new h();
            }
        } else {
            String preview3 = posterTaskBrief2.getPreview(false, false);
            showPostPreview(posterTaskBrief2.getTaskType(), preview3);
        }
    }

    /**
     * Binds an ordered task list to the six tiles by position, records newly finished tasks,
     * stores the full id list, takes the last task as the poster and loads a background chosen by
     * the first task's type. A null list changes nothing; an empty list leaves the previous poster
     * and background in place.
     */
    public final void bindTasks(List list) {
        PuzzleEventInfo puzzleEventInfo2 = this.puzzleEventInfo;
        if (puzzleEventInfo2 == null) {
            return;
        }

        if (list != null) {
            int index = 0;
            for (Object o : list) {
                int i = index;
                index++;
                // Guards against index overflow for lists longer than Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                PaintingTaskBrief brief = (PaintingTaskBrief) o;

                // Each Done task other than the poster is recorded as finished once; ids already
                // in the finished set are skipped, so rebinding the same list records nothing new.
                if (brief.getExecuteStatus() == ExecuteStatus.Done &&
                        !KotlinChecks.areEqual(brief.getId(), puzzleEventInfo2.getPosterId()) &&
                        !puzzleEventInfo2.getPuzzleEventSaveInfo().getFinishedTaskIdSet().contains(brief.getId())) {
                    puzzleEventInfo2.recordTaskDone(brief.getId());
                }

                View view = null;
                switch (i) {
                    case 0:
                        view = this.taskView1;
                        if (view == null) {
                            KotlinChecks.throwUninitialized("taskView1");
                            throw null;
                        }
                        break;
                    case 1:
                        view = this.taskView2;
                        if (view == null) {
                            KotlinChecks.throwUninitialized("taskView2");
                            throw null;
                        }
                        break;
                    case 2:
                        view = this.taskView3;
                        if (view == null) {
                            KotlinChecks.throwUninitialized("taskView3");
                            throw null;
                        }
                        break;
                    case 3:
                        view = this.taskView4;
                        if (view == null) {
                            KotlinChecks.throwUninitialized("taskView4");
                            throw null;
                        }
                        break;
                    case 4:
                        view = this.taskView5;
                        if (view == null) {
                            KotlinChecks.throwUninitialized("taskView5");
                            throw null;
                        }
                        break;
                    case 5:
                        view = this.taskView6;
                        if (view == null) {
                            KotlinChecks.throwUninitialized("taskView6");
                            throw null;
                        }
                        break;
                }

                if (view != null) {
                    PuzzleEventTaskView taskView = (PuzzleEventTaskView) view;
                    taskView.setTask(brief);
                    taskView.setPuzzleEvent(puzzleEventInfo2);
                    taskView.setOnClickListener(this.taskClickListener);
                }
            }
        }

        if (list != null) {
            Iterable iterable = (Iterable) list;
            // Ids of every task, the poster included, in list order; the ArrayList is sized from
            // the list, or 10 when the size is unknown.
            ArrayList allTaskIdList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                PaintingTaskBrief taskVm = (PaintingTaskBrief) it.next();
                allTaskIdList.add(taskVm.getId());
            }
            puzzleEventInfo2.updateTaskIdList(allTaskIdList);
        }

        if (list != null) {
            // The task after the six puzzle pieces is the poster.
            PaintingTaskBrief lastTask = (PaintingTaskBrief) ListUtils.lastOrNull(list);
            // Both refreshes run again here because the poster preview was skipped while
            // posterTaskBrief was null, and the button state depends on the poster status.
            if (lastTask != null) {
                this.posterTaskBrief = lastTask;
                updateProgressViews();
                updateColorButton();
            }
        }

        if (list != null) {
            // Background type comes from the first task: type 0 loads the square area image, type
            // 1 the wallpaper area image, and any other type loads none.
            PaintingTaskBrief firstTask = (PaintingTaskBrief) ListUtils.firstOrNull(list);
            if (firstTask != null) {
                String bgUrl = null;
                switch (firstTask.getTaskType()) {
                    case 0:
                        bgUrl = puzzleEventInfo2.getPuzzleBgAreaSquare();
                        break;
                    case 1:
                        bgUrl = puzzleEventInfo2.getPuzzleBgAreaWallpaper();
                        break;
                }

                if (bgUrl != null) {
                    View view = this.clTasks;
                    if (view == null) {
                        KotlinChecks.throwUninitialized("clTasks");
                        throw null;
                    }
                    // The Glide load is skipped when the container's context is no longer valid;
                    // images are cached on disk with DiskCacheStrategy.ALL.
                    if (ContextUtil.isContextValid(view.getContext())) {
                        GlideImageTarget target = new GlideImageTarget(view, 1);
                        GlideExtensions.applyDefaultOptions(Glide.with(view.getContext()).asDrawable().load(bgUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
                    }
                }
            }
        }
    }

    /**
     * Logs the startActivity call and returns without starting anything when the intent is null;
     * otherwise it calls startActivity on the given context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
