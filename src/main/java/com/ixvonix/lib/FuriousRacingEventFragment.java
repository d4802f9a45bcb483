/*
 * A dialog fragment for a six-slot racing event that shows lock and puzzle progress, a color
 * button, a post preview and a date range. onViewCreated binds the views, installs click listeners
 * and subscribes to the task list, processing ids and unlock data. onResume then redraws progress
 * and the button from event and billing state. A task click goes through onTaskClicked: done tasks
 * open a detail dialog, and others may first need a rewarded ad before openTaskPage starts the
 * painting screen. View fields stay null until onViewCreated, and most readers throw if they run
 * before then.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.FuriousRacingTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class FuriousRacingEventFragment extends BaseDialogFragment {
    
    public static final int STATE_IDLE = 0;
    public FuriousRacingTaskView racingTaskView1;
    public FuriousRacingTaskView racingTaskView2;
    public FuriousRacingTaskView racingTaskView3;
    public FuriousRacingTaskView racingTaskView4;
    public FuriousRacingTaskView racingTaskView5;
    public FuriousRacingTaskView racingTaskView6;
    public AppCompatImageView lockImage1;
    public AppCompatImageView lockImage2;
    public AppCompatImageView lockImage3;
    public AppCompatImageView lockImage4;
    public AppCompatImageView lockImage5;
    public AppCompatImageView lockImage6;
    public AppCompatImageView puzzleImage1;
    public AppCompatImageView puzzleImage2;
    public AppCompatImageView puzzleImage3;
    public AppCompatImageView puzzleImage4;
    public AppCompatImageView puzzleImage5;
    public AppCompatImageView puzzleImage6;
    public AppCompatImageView postPreview;
    public AppCompatTextView dateText;
    public AppCompatTextView colorButtonText;
    public LottieAnimationView colorButtonAnimation;
    public AppCompatImageView closeButton;
    public View loadingView;
    public BillingViewModel billingViewModel;
    /**
     * The task whose status and previews drive the color button and the post preview; while it is
     * null, refreshProgress stops after the lock and puzzle pass and no preview is shown.
     */
    public PaintingTaskBrief currentTask;
    /**
     * Ids of tasks treated as busy: openTaskPage and the done-task branch of onTaskClicked refuse
     * any task whose id is in this set and only log a debug line.
     */
    public final LinkedHashSet processingTaskIds = new LinkedHashSet();
    /**
     * Built once per fragment instance in the constructor; onCreate preloads it, onPause and
     * onResume forward to it, and onDestroyView releases it.
     */
    public final AdController rewardAdManager;
    /**
     * UnlockTaskInfo entries matched by taskId in onTaskClicked; a task found here skips the
     * rewarded-ad gate. Starts empty.
     */
    public List unlockTaskInfos;
    public UnlockDialogHelper unlockDialogHelper;
    /**
     * Listener built with index 0; onViewCreated builds separate instances with 1, 2 and 3 for the
     * close button, color button and post preview.
     */
    public final RacingClickListener clickListener;
    
    public FuriousRacingEventFragment() { 
        super();
        this.unlockTaskInfos = new ArrayList();
        this.rewardAdManager = AdControllerFactory.create();
        this.clickListener = new RacingClickListener(this, 0);
    }
    
    /**
     * Maps slot 0..5 to the matching puzzle view field. A field still null here, for example
     * before onViewCreated has bound it, ends in an exception instead of a null result.
     */
    public final AppCompatImageView getPuzzleImage(int index) {
        AppCompatImageView image;
        switch (index) {
            case 0:
                image = this.puzzleImage1;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle1");
                    throw null;
                }
                break;
            case 1:
                image = this.puzzleImage2;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle2");
                    throw null;
                }
                break;
            case 2:
                image = this.puzzleImage3;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle3");
                    throw null;
                }
                break;
            case 3:
                image = this.puzzleImage4;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle4");
                    throw null;
                }
                break;
            case 4:
                image = this.puzzleImage5;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle5");
                    throw null;
                }
                break;
            case 5:
                image = this.puzzleImage6;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivPuzzle6");
                    throw null;
                }
                break;
            // Any index outside 0..5 yields null, which is why refreshProgress checks the result
            // before using it.
            default:
                image = null;
        }
        
        return image;
    }
    
    /**
     * Same slot mapping as getPuzzleImage, but for the lock overlays: 0..5 map to the fields,
     * other indexes give null, and unbound fields throw.
     */
    public final AppCompatImageView getLockImage(int index) {
        AppCompatImageView image;
        switch (index) {
            case 0:
                image = this.lockImage1;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivLock1");
                    throw null;
                }
                break;
            case 1:
                image = this.lockImage2;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivLock2");
                    throw null;
                }
                break;
            case 2:
                image = this.lockImage3;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivLock3");
                    throw null;
                }
                break;
            case 3:
                image = this.lockImage4;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivLock4");
                    throw null;
                }
                break;
            case 4:
                image = this.lockImage5;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivLock5");
                    throw null;
                }
                break;
            case 5:
                image = this.lockImage6;
                if (image == null) {
                    KotlinChecks.throwUninitialized("ivLock6");
                    throw null;
                }
                break;
            default:
                image = null;
        }
        
        return image;
    }
    
    /**
     * Final step of opening a task: it does nothing without an activity, and for a busy task it
     * only logs under tag ZG when DebugLogSwitch allows it.
     */
    public final void openTaskPage(PaintingTaskBrief task) {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        String taskId = task.getId();
        if (this.processingTaskIds.contains(taskId)) {
            String message = MessageFormatter.concat("Task ", taskId, " is in processing.", "msg");
            if ((Boolean) DebugLogSwitch.enabled.invoke()) {
                Log.d("ZG", message);
            }
            return;
        }
        // Starts the painting screen with an intent tagged with source furious_racing; the wrapper
        // below does the actual startActivity.
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                PaintingTaskIntents.createIntent(activity, task, "furious_racing"));
    }
    
    /**
     * Routes a task click. Done tasks never open the painting page here; all other tasks reach
     * openTaskPage either directly or after the ad-gate checks below.
     */
    public final void onTaskClicked(PaintingTaskBrief task) {
        if (this.getActivity() == null) {
            return;
        }
        // A finished task opens a non-cancelable detail dialog in the child fragment manager, but
        // only while the fragment is added and the task is not busy.
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            if (this.isAdded()) {
                String taskId = task.getId();
                if (this.processingTaskIds.contains(taskId)) {
                    String message = MessageFormatter.concat("Task ", taskId, " is in processing.", "msg");
                    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
                        Log.d("ZG", message);
                    }
                } else {
                    com.norsalix.art.activity.fragment.TaskDetailDialog dialog = com.norsalix.art.activity.fragment.TaskDetailDialog.newInstance(taskId, task);
                    dialog.setCancelable(false);
                    FragmentManager childFragmentManager = this.getChildFragmentManager();
                    KotlinChecks.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    dialog.show(childFragmentManager, "task_detail_dialog");
                }
            }
            return;
        }

        // The ad gate applies only while DebugFlags2.enabled is set; otherwise control falls
        // straight through to openTaskPage at the end.
        if (DebugFlags2.enabled) {
            boolean unlockedBefore = false;
            // Linear search of unlockTaskInfos by task id; one match is enough to treat the task
            // as already unlocked.
            for (Object info : this.unlockTaskInfos) {
                if (KotlinChecks.areEqual(((UnlockTaskInfo) info).taskId, task.getId())) {
                    unlockedBefore = true;
                    break;
                }
            }
            // A task with this fixed id is excluded from the gate, along with any task already
            // unlocked.
            if (!unlockedBefore && !KotlinChecks.areEqual(task.getId(), "4GAiqBUUQQ")) {
                AdController adManager = this.rewardAdManager;
                // Without an available ad the whole block is skipped and the task opens normally.
                if (adManager.isAvailable(true)) {
                    FuriousRacingEventInfo.Companion companion = FuriousRacingEventInfo.Companion;
                    // With an ad available, only a user who has not purchased is sent through the
                    // ad while the event's unlock-first-pic flag is on.
                    if (companion.getFuriousRacingEventInfo().getUnlockFirstPic()) {
                        BillingViewModel billing = this.billingViewModel;
                        if (billing == null) {
                            KotlinChecks.throwUninitialized("billingViewModel");
                            throw null;
                        }
                        if (!billing.isPurchased()) {
                            // Non-paying users get a rewarded ad before the task opens
                            FragmentActivity activity = this.getActivity();
                            if (activity == null) {
                                return;
                            }
                            View loading = this.loadingView;
                            if (loading == null) {
                                KotlinChecks.throwUninitialized("loadingView");
                                throw null;
                            }
                            // The loading overlay covers the screen while the ad loads;
                            // hideLoading is the method that clears it again.
                            loading.setVisibility(View.VISIBLE);
                            EventReporter.reportAdEventWithDefaults(AnalyticsHolder.reporter, AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false, null, null, null, 30);
                            // The adapter carries both the activity and the task into the ad
                            // callback. The early return means openTaskPage is not called on this
                            // path.
                            adManager.load(activity, new CallbackAdapter(this, activity, task, 6));
                            return;
                        }
                    }
                    // Reached when an ad is available but either the unlock-first-pic flag is off
                    // or the user has purchased: the event records the first-pic unlock before the
                    // task opens.
                    companion.getFuriousRacingEventInfo().recordUnlockFirstPic();
                    this.openTaskPage(task);
                    return;
                }
            }
        }
        this.openTaskPage(task);
    }
    
    /**
     * Turns the color button on or off and switches its animation to match.
     */
    public final void updateColorButton() {
        if (this.getActivity() == null) {
            return;
        }
        boolean enabled;
        PaintingTaskBrief task = this.currentTask;
        // The button is on when every event task is finished and the current task is not Done; a
        // null task counts as not Done. In every other case, purchase alone decides. Example: all
        // tasks finished and the current task Done with no purchase gives a disabled button.
        if (FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().isFinishedAllTasks()
                && (task != null ? task.getExecuteStatus() : null) != ExecuteStatus.Done) {
            enabled = true;
        } else {
            BillingViewModel billing = this.billingViewModel;
            if (billing == null) {
                KotlinChecks.throwUninitialized("billingViewModel");
                throw null;
            }
            enabled = billing.isPurchased();
        }

        View colorButton = this.colorButtonText;
        if (colorButton == null) {
            KotlinChecks.throwUninitialized("tvColorButton");
            throw null;
        }
        colorButton.setEnabled(enabled);
        if (enabled) {
            LottieAnimationView animation = this.colorButtonAnimation;
            if (animation == null) {
                KotlinChecks.throwUninitialized("lottieColorButton");
                throw null;
            }
            // The image resource is cleared before the Lottie asset is set, so the disabled
            // drawable does not stay under the animation.
            animation.setImageResource(0);
            animation = this.colorButtonAnimation;
            if (animation == null) {
                KotlinChecks.throwUninitialized("lottieColorButton");
                throw null;
            }
            animation.setAnimation("furious_racing_event_button_animation.json");
            animation = this.colorButtonAnimation;
            if (animation == null) {
                KotlinChecks.throwUninitialized("lottieColorButton");
                throw null;
            }
            animation.playAnimation();
        } else {
            // When disabled, the running animation is stopped before the static disabled drawable
            // takes its place.
            LottieAnimationView animation = this.colorButtonAnimation;
            if (animation == null) {
                KotlinChecks.throwUninitialized("lottieColorButton");
                throw null;
            }
            animation.cancelAnimation();
            animation = this.colorButtonAnimation;
            if (animation == null) {
                KotlinChecks.throwUninitialized("lottieColorButton");
                throw null;
            }
            animation.setImageResource(DrawableResources.bg_furious_racing_event_button_animation_disable);
        }
    }
    
    /**
     * Clears the preview at once so an old image does not linger. The load is posted to the view's
     * queue, and only while its context still counts as attached.
     */
    public final void showPostPreview(int taskType, String preview) {
        AppCompatImageView previewImage = this.postPreview;
        if (previewImage == null) {
            KotlinChecks.throwUninitialized("ivPostPreview");
            throw null;
        }
        previewImage.setImageResource(0);
        if (!ContextUtil.isAttached(previewImage.getContext())) {
            return;
        }
        previewImage.post(new PreviewPostTask(previewImage, taskType, preview, 0));
    }
    
    /**
     * Redraws the six lock and puzzle slots, then the post preview once the whole event is
     * finished.
     */
    public final void refreshProgress() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        BillingViewModel billing = this.billingViewModel;
        if (billing == null) {
            KotlinChecks.throwUninitialized("billingViewModel");
            throw null;
        }
        // A purchase unlocks all six slots; otherwise the count is the size of the finished-task
        // set. Example: two finished ids give a count of 2.
        int finishedCount = billing.isPurchased() ? 6 : FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().getFinishedTaskIdSet().size();

        // With a count of 2, slots 0 and 1 show their puzzle piece and hide the lock, and slots
        // 2..5 show the lock and drop the piece. A count above 6 unlocks every slot.
        for (int index = 0; index < 6; index++) {
            if (index < finishedCount) {
                View lock = this.getLockImage(index);
                if (lock != null) {
                    // Locks become INVISIBLE and keep their layout space, while hidden puzzle
                    // pieces become GONE.
                    lock.setVisibility(View.INVISIBLE);
                }
                View puzzle = this.getPuzzleImage(index);
                if (puzzle != null) {
                    puzzle.setVisibility(View.VISIBLE);
                }
            } else {
                View lock = this.getLockImage(index);
                if (lock != null) {
                    lock.setVisibility(View.VISIBLE);
                }
                View puzzle = this.getPuzzleImage(index);
                if (puzzle != null) {
                    puzzle.setVisibility(View.GONE);
                }
            }
        }

        PaintingTaskBrief task = this.currentTask;
        if (task == null) {
            return;
        }
        // The post preview appears only after every event task is finished; before that, its
        // visibility is not changed here.
        if (FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().isFinishedAllTasks()) {
            View preview = this.postPreview;
            if (preview == null) {
                KotlinChecks.throwUninitialized("ivPostPreview");
                throw null;
            }
            preview.setVisibility(View.VISIBLE);
            ExecuteStatus status = task.getExecuteStatus();
            switch (status) {
                // For a task still being painted, a saved preview file is loaded with the
                // processing flag. If no file exists, it falls back to the task's plain preview
                // through showPostPreview.
                case Processing: {
                    String previewPath = PaintingTask.Companion.getPreviewPath(activity, task.getId());
                    if (FileUtils.exists(previewPath)) {
                        boolean processing = task.getExecuteStatus() == ExecuteStatus.Processing;
                        int taskType = task.getTaskType();
                        AppCompatImageView previewImage = this.postPreview;
                        if (previewImage == null) {
                            KotlinChecks.throwUninitialized("ivPostPreview");
                            throw null;
                        }
                        previewImage.setImageResource(0);
                        if (!ContextUtil.isAttached(previewImage.getContext())) {
                            break;
                        }
                        previewImage.post(new PreviewLoadTask(previewImage, taskType, previewPath, processing, 0));
                        break;
                    }
                    String fallbackPreview = task.getPreview(false, false);
                    this.showPostPreview(task.getTaskType(), fallbackPreview);
                    break;
                }
                case Done: {
                    String previewFinish = task.getPreviewFinish();
                    // For a finished task, the finished preview is preferred, and the plain
                    // preview is used when it is null.
                    String finishedPreview = previewFinish == null ? task.getPreview(false, false) : previewFinish;
                    this.showPostPreview(task.getTaskType(), finishedPreview);
                    break;
                }
                default: {
                    String defaultPreview = task.getPreview(false, false);
                    this.showPostPreview(task.getTaskType(), defaultPreview);
                    break;
                }
            }
        }
    }
    
    /**
     * Hides the loading overlay; it throws instead of returning if the view has not been bound
     * yet.
     */
    public final void hideLoading() {
        View loading = this.loadingView;
        if (loading != null) {
            loading.setVisibility(View.GONE);
        } else {
            KotlinChecks.throwUninitialized("loadingView");
            throw null;
        }
    }
    
    /**
     * Logs the call and passes the intent to BrandSafetyUtils.detectAdClick before starting it; a
     * null intent is dropped without starting anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
          return;
      }
      BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
      context.startActivity(intent);
    }
    
    /**
     * Applies the transparent dialog style before any view exists, then preloads the reward ad
     * with no callback so it may already be available on the first task click.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
        this.setStyle(1, com.coloring.games.coloring.book.paint.by.numbers.R.style.TransparentTheme);
        this.initDialogStyle();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.rewardAdManager.load(activity, null);
        }

        // The show event is tracked only when the caller passed extra_from.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String from = arguments.getString("extra_from");
            if (from != null) {
                TrackingUtils.track("from", from, "RacingEvent_show");
            }
        }
    }

    /**
     * The layout is inflated without attaching to the container; the dialog framework attaches it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(LayoutResources.fragment_furious_racing_event, container, false);
    }
    
    /**
     * The ad controller is released with the view, although the controller field itself lives for
     * the whole fragment.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rewardAdManager.release();
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        this.rewardAdManager.pause();
    }
    
    /**
     * Progress and button state are rebuilt on every resume, so changes made while another screen
     * was on top, such as purchases or finished tasks, show up on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.refreshProgress();
        this.updateColorButton();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.rewardAdManager.resume(activity);
        }
    }

    /**
     * Binds every view field first; the helper methods above depend on these fields and throw
     * while they are still null.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Billing state is scoped to this fragment, unlike the two activity-scoped view models
      // below.
      this.billingViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);
      this.dateText = (AppCompatTextView) view.findViewById(IdResources.tv_date);
      AppCompatImageView puzzleImage = (AppCompatImageView) view.findViewById(IdResources.iv_puzzle);
      this.racingTaskView1 = (FuriousRacingTaskView) view.findViewById(IdResources.furious_racing_task_1);
      this.racingTaskView2 = (FuriousRacingTaskView) view.findViewById(IdResources.furious_racing_task_2);
      this.racingTaskView3 = (FuriousRacingTaskView) view.findViewById(IdResources.furious_racing_task_3);
      this.racingTaskView4 = (FuriousRacingTaskView) view.findViewById(IdResources.furious_racing_task_4);
      this.racingTaskView5 = (FuriousRacingTaskView) view.findViewById(IdResources.furious_racing_task_5);
      this.racingTaskView6 = (FuriousRacingTaskView) view.findViewById(IdResources.furious_racing_task_6);
      this.lockImage1 = (AppCompatImageView) view.findViewById(IdResources.iv_lock_1);
      this.lockImage2 = (AppCompatImageView) view.findViewById(IdResources.iv_lock_2);
      this.lockImage3 = (AppCompatImageView) view.findViewById(IdResources.iv_lock_3);
      this.lockImage4 = (AppCompatImageView) view.findViewById(IdResources.iv_lock_4);
      this.lockImage5 = (AppCompatImageView) view.findViewById(IdResources.iv_lock_5);
      this.lockImage6 = (AppCompatImageView) view.findViewById(IdResources.iv_lock_6);
      this.puzzleImage1 = (AppCompatImageView) view.findViewById(IdResources.iv_puzzle_1);
      this.puzzleImage2 = (AppCompatImageView) view.findViewById(IdResources.iv_puzzle_2);
      this.puzzleImage3 = (AppCompatImageView) view.findViewById(IdResources.iv_puzzle_3);
      this.puzzleImage4 = (AppCompatImageView) view.findViewById(IdResources.iv_puzzle_4);
      this.puzzleImage5 = (AppCompatImageView) view.findViewById(IdResources.iv_puzzle_5);
      this.puzzleImage6 = (AppCompatImageView) view.findViewById(IdResources.iv_puzzle_6);
      this.postPreview = (AppCompatImageView) view.findViewById(IdResources.iv_post_preview);
      this.colorButtonText = (AppCompatTextView) view.findViewById(IdResources.tv_color_button);
      this.colorButtonAnimation = (LottieAnimationView) view.findViewById(IdResources.lottie_color_button);
      this.closeButton = (AppCompatImageView) view.findViewById(IdResources.iv_close);
      this.loadingView = view.findViewById(IdResources.loading);

      // Each date argument falls back to a fixed default string when it is missing from the
      // arguments.
      Bundle arguments = this.getArguments();
      String startDate = arguments != null ? arguments.getString("extra_start_date") : null;
      if (startDate == null) {
         startDate = "2023/6/15";
      }

      Bundle endArguments = this.getArguments();
      String endDate = endArguments != null ? endArguments.getString("extra_end_date") : null;
      if (endDate == null) {
         endDate = "2023/6/22";
      }

      // Dates come as "year/month/day"; only month and day are shown
      Iterable startParts = (Iterable) kotlin.text.StringsKt.split(startDate, new String[]{"/"}, false, 0);
      // Each slash-separated part is parsed as an int. A non-numeric part throws
      // NumberFormatException, and fewer than three parts make the get(1) or get(2) below throw.
      ArrayList startNumbers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(startParts, 10));
      for (Object part : startParts) {
         startNumbers.add(Integer.valueOf(Integer.parseInt((String) part)));
      }
      // Index 1 is the month and index 2 the day; for parts x/y/z, the month is y and the day is
      // z.
      int startMonth = ((Number) startNumbers.get(1)).intValue();
      int startDay = ((Number) startNumbers.get(2)).intValue();

      Iterable endParts = (Iterable) kotlin.text.StringsKt.split(endDate, new String[]{"/"}, false, 0);
      ArrayList endNumbers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(endParts, 10));
      for (Object part : endParts) {
         endNumbers.add(Integer.valueOf(Integer.parseInt((String) part)));
      }
      int endMonth = ((Number) endNumbers.get(1)).intValue();
      int endDay = ((Number) endNumbers.get(2)).intValue();

      AppCompatTextView dateView = this.dateText;
      if (dateView == null) {
         KotlinChecks.throwUninitialized("tvDate");
         throw null;
      }
      // The string resource takes the four numbers in order: start month, start day, end month,
      // end day.
      dateView.setText(this.getString(StringResources.easter_date, Integer.valueOf(startMonth), Integer.valueOf(startDay),
              Integer.valueOf(endMonth), Integer.valueOf(endDay)));

      View close = this.closeButton;
      if (close == null) {
         KotlinChecks.throwUninitialized("ivClose");
         throw null;
      }
      // Each listener instance gets its own index, which selects its behaviour: 1 for close, 2 for
      // the color button, 3 for the preview.
      close.setOnClickListener(new RacingClickListener(this, 1));

      View colorButton = this.colorButtonText;
      if (colorButton == null) {
         KotlinChecks.throwUninitialized("tvColorButton");
         throw null;
      }
      colorButton.setOnClickListener(new RacingClickListener(this, 2));

      View preview = this.postPreview;
      if (preview == null) {
         KotlinChecks.throwUninitialized("ivPostPreview");
         throw null;
      }
      preview.setOnClickListener(new RacingClickListener(this, 3));

      // Without an activity no subscriptions are made, so task list, processing ids and unlock
      // data never reach this fragment.
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         Application application = activity.getApplication();
         KotlinChecks.checkNotNullExpressionValue(application, "getApplication(...)");
         // The task list comes from a view model built by a factory with a fixed list id and
         // source gallery; RacingTaskObserver receives each update along with the activity.
         TaskListViewModelFactory factory = new TaskListViewModelFactory(application, "4BDahcVw_g", "gallery", false);
         ((TaskListViewModel) new ViewModelProvider(this, factory).get(TaskListViewModel.class)).getTaskList().observe(this, new RacingTaskObserver(this, activity));
         // Processing ids and unlock data come from activity-scoped view models, so other screens
         // of the same activity share these instances. Both observers are tied to this fragment's
         // lifecycle.
         LiveData activityData = ((ProcessingTaskViewModel) new ViewModelProvider(activity).get(ProcessingTaskViewModel.class)).getTaskIds();
         UpdateCallback activityCallback = new UpdateCallback(this, 0);
         activityData.observe(this, new ObserverWrapper(9, activityCallback));
         // unlockDialogHelper is assigned inline here, so it stays null unless this branch runs.
         LiveData unlockData = (this.unlockDialogHelper = (UnlockDialogHelper) new ViewModelProvider(activity).get(UnlockDialogHelper.class)).getData();
         UpdateCallback unlockCallback = new UpdateCallback(this, 1);
         unlockData.observe(this, new ObserverWrapper(9, unlockCallback));
      }
   }
    
}
