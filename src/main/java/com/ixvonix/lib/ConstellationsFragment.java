/*
 * A dialog fragment that shows twelve constellation slots, each paired with a painting task card,
 * plus a star view, share and download buttons and a bouncing "get more stars" hint. onViewCreated
 * binds every view, fills the date label from arguments, wires click listeners and observes three
 * ViewModels whose callbacks drive the task cards. Clicking a task goes through onTaskClicked,
 * which either opens a detail dialog, launches the painting screen directly, or first loads an ad
 * whose callback continues the flow. The lifecycle methods keep the ad controller, the hint
 * animation and the share buttons in step with the `resume` flag and with ConstellationInfo state.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.Constellation;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationView;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.ConstellationsStarView;
import com.norsalix.art.view.ConstellationsTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ConstellationsFragment extends BaseDialogFragment {
    /**
     * All view fields below are null until onViewCreated assigns them, and stay null if that
     * method returns early because no activity is attached.
     */
    public AppCompatTextView tvDate;
    public ConstellationView constellationsView1;
    public ConstellationView constellationsView2;
    public ConstellationView constellationsView3;
    public ConstellationView constellationsView4;
    public ConstellationView constellationsView5;
    public ConstellationView constellationsView6;
    public ConstellationView constellationsView7;
    public ConstellationView constellationsView8;
    public ConstellationView constellationsView9;
    public ConstellationView constellationsView10;
    public ConstellationView constellationsView11;
    public ConstellationView constellationsView12;
    public ConstellationsStarView constellationsStarView;
    public ConstellationsTaskView constellationsTaskView1;
    public ConstellationsTaskView constellationsTaskView2;
    public ConstellationsTaskView constellationsTaskView3;
    public ConstellationsTaskView constellationsTaskView4;
    public ConstellationsTaskView constellationsTaskView5;
    public ConstellationsTaskView constellationsTaskView6;
    public ConstellationsTaskView constellationsTaskView7;
    public ConstellationsTaskView constellationsTaskView8;
    public ConstellationsTaskView constellationsTaskView9;
    public ConstellationsTaskView constellationsTaskView10;
    public ConstellationsTaskView constellationsTaskView11;
    public ConstellationsTaskView constellationsTaskView12;
    public AppCompatImageView ivGiftImage;
    public AppCompatTextView tvShare;
    public AppCompatTextView tvDownload;
    public AppCompatImageView ivClose;
    public AppCompatTextView tvGetMoreStars;
    public View loadingView;
    public ConstellationsRewardTaskAnimationView rewardTaskAnimationView;
    /**
     * True between onResume and onPause; updateGetMoreStarsAnimation hides the hint whenever it is
     * false, so the looping animation never runs while paused.
     */
    public boolean resume;

    /**
     * Activity-scoped helper taken from the ViewModelProvider in onViewCreated, so it is shared
     * with other fragments of the same activity.
     */
    public UnlockDialogHelper taskViewModel;
    /**
     * Last hint animation started by updateGetMoreStarsAnimation, kept so a later call can cancel
     * it.
     */
    public ObjectAnimator hintAnimator;

    /**
     * Ids of tasks that must not be opened; both startTaskActivity and the detail-dialog branch of
     * onTaskClicked return without acting when the clicked id is in this set.
     */
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    /**
     * Tasks compared by taskId in onTaskClicked; a match skips the ad step and opens the task at
     * once.
     */
    public List<UnlockTaskInfo> unlockedTasks = new ArrayList<>();
    /**
     * One ad controller for the fragment's whole life: loaded in onCreate and on task clicks,
     * paused, resumed and destroyed by the lifecycle callbacks.
     */
    public final AdController adLoader = AdControllerFactory.create();
    public final FragmentAction action = new FragmentAction(this, 0);

    public static final LazyValue3 constellationsLazy = LazyCreators.lazy(new ValueFactory(12));

    /**
     * Maps a zero-based slot index to its constellation view: 0 gives the first view, 11 the
     * twelfth, and any other value, including negatives, gives null.
     */
    public final ConstellationView getConstellationView(int index) {
        switch (index) {
            case 0 -> {
                return constellationsView1;
            }
            case 1 -> {
                return constellationsView2;
            }
            case 2 -> {
                return constellationsView3;
            }
            case 3 -> {
                return constellationsView4;
            }
            case 4 -> {
                return constellationsView5;
            }
            case 5 -> {
                return constellationsView6;
            }
            case 6 -> {
                return constellationsView7;
            }
            case 7 -> {
                return constellationsView8;
            }
            case 8 -> {
                return constellationsView9;
            }
            case 9 -> {
                return constellationsView10;
            }
            case 10 -> {
                return constellationsView11;
            }
            case 11 -> {
                return constellationsView12;
            }
        }
        return null;
    }

    /**
     * Same mapping as getConstellationView but for task cards; playRewardAnimation feeds it
     * Constellation.ordinal(), so an ordinal outside 0..11 yields null and the animation is
     * skipped.
     */
    public final ConstellationsTaskView getTaskView(int index) {
        switch (index) {
            case 0 -> {
                return constellationsTaskView1;
            }
            case 1 -> {
                return constellationsTaskView2;
            }
            case 2 -> {
                return constellationsTaskView3;
            }
            case 3 -> {
                return constellationsTaskView4;
            }
            case 4 -> {
                return constellationsTaskView5;
            }
            case 5 -> {
                return constellationsTaskView6;
            }
            case 6 -> {
                return constellationsTaskView7;
            }
            case 7 -> {
                return constellationsTaskView8;
            }
            case 8 -> {
                return constellationsTaskView9;
            }
            case 9 -> {
                return constellationsTaskView10;
            }
            case 10 -> {
                return constellationsTaskView11;
            }
            case 11 -> {
                return constellationsTaskView12;
            }
        }
        return null;
    }

    /**
     * Opens the painting screen for a task unless its id is in processingTaskIds, in which case it
     * only writes a debug log when the debug switch is on. After launching it hides the reward
     * animation overlay, so returning from the painting screen does not show a stale card.
     */
    public final void startTaskActivity(PaintingTaskBrief taskBrief) {
        var ctx = getActivity();
        if (ctx == null) {
            return;
        }
        var taskId = taskBrief.getId();
        if (processingTaskIds.contains(taskId)) {
            String msg = "Task " + taskId + " is in processing.";
            if ((Boolean) DebugLogSwitch.enabled.invoke()) {
                Log.d("in", msg);
            }
            return;
        }
        // The "constellations" string is passed to the intent builder as the source label of this
        // launch.
        safedkStartActivity(ctx,
                PaintingTaskIntents.createIntent(ctx, taskBrief, "constellations"));
        rewardTaskAnimationView.setVisibility(View.GONE);
    }

    /**
     * Chooses how a clicked task is opened. A task whose execute status is Done opens a
     * non-cancelable detail dialog instead of the painting screen. Otherwise the task opens
     * directly when ads are switched off or the task is already in unlockedTasks; if the ad
     * controller agrees to show, an ad load starts and the task is handed to its callback; in
     * every remaining case the task opens directly.
     */
    public final void onTaskClicked(PaintingTaskBrief taskBrief) {
        var ctx = getActivity();
        if (ctx == null) {
            return;
        }

        var readyToEdit = taskBrief.getExecuteStatus() == ExecuteStatus.Done;
        if (readyToEdit) {
            // isAdded guards getChildFragmentManager, which is only usable while the fragment is
            // attached; when not added the click is ignored.
            if (isAdded()) {
                var taskId = taskBrief.getId();
                if (processingTaskIds.contains(taskId)) {
                    String msg = "Task " + taskId + " is in processing.";
                    if ((Boolean) DebugLogSwitch.enabled.invoke()) {
                        Log.d("in", msg);
                    }
                    return;
                }
                var taskDetailDialog = com.norsalix.art.activity.fragment.TaskDetailDialog.newInstance(taskId, taskBrief);
                taskDetailDialog.setCancelable(false);
                taskDetailDialog.show(getChildFragmentManager(), "task_detail_dialog");
            }
            return;
        } else {
            if (!AdSwitch.enabled) {
                startTaskActivity(taskBrief);
                return;
            }
            // Intrinsics.areEqual compares the ids with null-safe equality, so a null id on either
            // side does not throw.
            if (unlockedTasks.stream().anyMatch(unlockTaskInfo -> Intrinsics.areEqual(unlockTaskInfo.taskId, taskBrief.getId()))) {
                startTaskActivity(taskBrief);
                return;
            }

            if (adLoader.shouldShow(true)) {
                var activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The loading view is shown before the load starts; hiding it is left to the
                // CallbackAdapter passed in the next call.
                loadingView.setVisibility(View.VISIBLE);
                adLoader.load(activity, new CallbackAdapter(this, activity, taskBrief, 4));
                return;
            }
        }

        startTaskActivity(taskBrief);
    }

    /**
     * Reveals the reward card for one constellation: it unlocks the matching task card, gives the
     * overlay the constellation and task, resets the card views to their starting pose and then
     * plays a three-step animation. It also logs a show event with the task id and re-enables the
     * star view. If the slot has no task card or the card has no task, nothing happens.
     */
    public final void playRewardAnimation(Constellation constellation) {
        var taskView = getTaskView(constellation.ordinal());
        if (taskView == null) {
            return;
        }

        var taskBrief = taskView.getTaskBrief();
        if (taskBrief == null) {
            return;
        }

        taskView.setLock(false);
        rewardTaskAnimationView.setConstellation(constellation);
        rewardTaskAnimationView.setTask(taskBrief);

        var animationView = rewardTaskAnimationView;
        animationView.constellationBackground1.setVisibility(View.VISIBLE);
        animationView.constellationBackground2.setVisibility(View.VISIBLE);
        View cardBack = animationView.constellationLayout;
        // The back card scales around a fixed point 174 dp in from its top-left corner, and the
        // front card flips around x = 120 dp.
        cardBack.setPivotX(DisplayUtils.dpToPx(174F));
        cardBack.setPivotY(DisplayUtils.dpToPx(174F));
        cardBack.setScaleX(1F);
        View cardFront = animationView.taskLayout;
        cardFront.setPivotX(DisplayUtils.dpToPx(120F));
        // The front starts at zero width and the labels fully transparent, so only the back is
        // visible until the reveal step runs.
        cardFront.setScaleX(0F);
        View titleView = animationView.constellationText;
        titleView.setAlpha(0F);
        View buttonView = animationView.colorButton;
        buttonView.setAlpha(0F);
        animationView.setVisibility(View.VISIBLE);

        // The card back pops in, flips away horizontally, then the front and its labels appear
        var popInAlpha = ObjectAnimator.ofFloat(cardBack, "alpha", 0.5F, 1F);
        popInAlpha.setDuration(1000);
        var popInScaleX = ObjectAnimator.ofFloat(cardBack, "scaleX", 0F, 1F);
        popInScaleX.setDuration(1000);
        var popInScaleY = ObjectAnimator.ofFloat(cardBack, "scaleY", 0F, 1F);
        popInScaleY.setDuration(1000);
        var popIn = new AnimatorSet();
        popIn.playTogether(popInAlpha, popInScaleX, popInScaleY);
        // The listener is given index 1 here and 0 on the reveal set below, which selects the
        // behaviour it runs for each stage.
        popIn.addListener(new RewardAnimationListener(animationView, 1));

        var flipOut = ObjectAnimator.ofFloat(cardBack, "scaleX", 1F, 0F);
        flipOut.setDuration(500);

        var flipIn = ObjectAnimator.ofFloat(cardFront, "scaleX", 0F, 1F);
        flipIn.setDuration(500);
        var titleFadeIn = ObjectAnimator.ofFloat(titleView, "alpha", 0F, 1F);
        titleFadeIn.setDuration(250);
        titleFadeIn.setStartDelay(250);
        var buttonFadeIn = ObjectAnimator.ofFloat(buttonView, "alpha", 0F, 1F);
        buttonFadeIn.setDuration(250);
        buttonFadeIn.setStartDelay(250);
        // Inside the reveal the flip runs for 500 ms while the title and button fade from 250 ms
        // to 500 ms, so all three finish together.
        var reveal = new AnimatorSet();
        reveal.playTogether(flipIn, titleFadeIn, buttonFadeIn);
        reveal.addListener(new RewardAnimationListener(animationView, 0));

        var sequence = new AnimatorSet();
        // Timeline: 1000 ms pop-in, then a 500 ms flip-out, then the 500 ms reveal, for 2000 ms in
        // total.
        sequence.playSequentially(popIn, flipOut, reveal);
        sequence.start();

        var bundle = new Bundle();
        var task = animationView.taskBrief;
        String cardName;
        // The card name comes from the overlay's task, not the local taskBrief; when the task or
        // its id is null an empty string is logged instead.
        if (task == null || (cardName = task.getId()) == null) {
            cardName = "";
        }
        bundle.putString("cardName", cardName);
        EventTracker.logEvent(bundle, "GachaEvent_GetImageDialog_show");

        constellationsStarView.setEnabled(true);
        // Called after the animation is started because a newly unlocked card may complete the
        // set, which enables share and download.
        updateShareButtons();
    }

    /**
     * Shows the bobbing hint only while resumed, while ConstellationInfo reports being in its
     * interval, while not all rewards are redeemed and while hasEnoughStar(400) returns false. If
     * any of these fails, the previous animator is cancelled and the hint is hidden.
     */
    public final void updateGetMoreStarsAnimation() {
        var constellationInfo = ConstellationInfo.Companion.getConstellationInfo();
        if (constellationInfo.hasEnoughStar(400) || !resume || !constellationInfo.isInInterval() || constellationInfo.isAllRedeemed()) {
            var translation = hintAnimator;
            if (translation != null) {
                translation.cancel();
            }
            tvGetMoreStars.setVisibility(View.GONE);
            return;
        }

        // Moves the hint down 50 px and back over 600 ms each way, so one full bob takes 1200 ms
        // and repeats until cancelled.
        var translation = ObjectAnimator.ofFloat(tvGetMoreStars, "translationY", 0F, 50F);
        translation.setDuration(600);
        translation.setRepeatCount(ObjectAnimator.INFINITE);
        translation.setRepeatMode(ObjectAnimator.REVERSE);
        translation.start();
        hintAnimator = translation;

        tvGetMoreStars.setVisibility(View.VISIBLE);
    }

    /**
     * Share and download are enabled, and the banner image shown, only when every constellation is
     * finished; otherwise both buttons are disabled and the gift image is shown.
     */
    public final void updateShareButtons() {
        if (ConstellationInfo.Companion.getConstellationInfo().isAllFinished()) {
            tvShare.setEnabled(true);
            tvDownload.setEnabled(true);
            ivGiftImage.setImageResource(DrawableRes.img_constellation_banner);
        } else {
            tvShare.setEnabled(false);
            tvDownload.setEnabled(false);
            ivGiftImage.setImageResource(DrawableRes.img_constellations_gift);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, com.coloring.games.coloring.book.paint.by.numbers.R.style.TransparentTheme);
        initDialogStyle();

        // Starts an ad load with no callback as soon as the fragment is created.
        var activity = getActivity();
        if (activity != null) {
            adLoader.load(activity, null);
        }

        var args = getArguments();
        if (args != null) {
            // The "extra_from" argument is logged only when present.
            var from = args.getString("extra_from");
            if (from != null) {
                NetUtil.logEvent("from", from, "GachaEvent_show");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_constellations, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the ad controller when the view goes; it is not loaded again by onCreateView.
        adLoader.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // resume is cleared before the update so that updateGetMoreStarsAnimation takes its
        // hide-and-cancel branch.
        resume = false;
        updateGetMoreStarsAnimation();
        adLoader.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resume = true;
        // The star state is refreshed before the share buttons, since progress may have changed
        // while paused.
        constellationsStarView.updateStarState();
        updateGetMoreStarsAnimation();
        updateShareButtons();
        var activity = getActivity();
        if (activity != null) {
            adLoader.resume(activity);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        var context = getActivity();
        if (context == null) {
            return;
        }

        // Each lookup binds a layout id to a field; a missing id leaves that field null and later
        // use of it fails.
        tvDate = view.findViewById(ViewIdRes.tv_date);
        constellationsView1 = view.findViewById(ViewIdRes.constellation_view_1);
        constellationsView2 = view.findViewById(ViewIdRes.constellation_view_2);
        constellationsView3 = view.findViewById(ViewIdRes.constellation_view_3);
        constellationsView4 = view.findViewById(ViewIdRes.constellation_view_4);
        constellationsView5 = view.findViewById(ViewIdRes.constellation_view_5);
        constellationsView6 = view.findViewById(ViewIdRes.constellation_view_6);
        constellationsView7 = view.findViewById(ViewIdRes.constellation_view_7);
        constellationsView8 = view.findViewById(ViewIdRes.constellation_view_8);
        constellationsView9 = view.findViewById(ViewIdRes.constellation_view_9);
        constellationsView10 = view.findViewById(ViewIdRes.constellation_view_10);
        constellationsView11 = view.findViewById(ViewIdRes.constellation_view_11);
        constellationsView12 = view.findViewById(ViewIdRes.constellation_view_12);
        constellationsStarView = view.findViewById(ViewIdRes.constellation_star);
        constellationsTaskView1 = view.findViewById(ViewIdRes.constellation_task_1);
        constellationsTaskView2 = view.findViewById(ViewIdRes.constellation_task_2);
        constellationsTaskView3 = view.findViewById(ViewIdRes.constellation_task_3);
        constellationsTaskView4 = view.findViewById(ViewIdRes.constellation_task_4);
        constellationsTaskView5 = view.findViewById(ViewIdRes.constellation_task_5);
        constellationsTaskView6 = view.findViewById(ViewIdRes.constellation_task_6);
        constellationsTaskView7 = view.findViewById(ViewIdRes.constellation_task_7);
        constellationsTaskView8 = view.findViewById(ViewIdRes.constellation_task_8);
        constellationsTaskView9 = view.findViewById(ViewIdRes.constellation_task_9);
        constellationsTaskView10 = view.findViewById(ViewIdRes.constellation_task_10);
        constellationsTaskView11 = view.findViewById(ViewIdRes.constellation_task_11);
        constellationsTaskView12 = view.findViewById(ViewIdRes.constellation_task_12);
        ivGiftImage = view.findViewById(ViewIdRes.iv_gift);
        tvShare = view.findViewById(ViewIdRes.tv_share);
        tvDownload = view.findViewById(ViewIdRes.tv_download);
        ivClose = view.findViewById(ViewIdRes.iv_close);
        tvGetMoreStars = view.findViewById(ViewIdRes.iv_get_more_stars);
        rewardTaskAnimationView = view.findViewById(ViewIdRes.reward_animation_view);
        loadingView = view.findViewById(ViewIdRes.loading);

        var args = getArguments();
        // Default start date used when no "extra_start_date" argument is given.
        String startDateStr = "2023/4/28";
        if (args != null) {
            startDateStr = args.getString("extra_start_date", startDateStr);
        }
        // The date string is split on "/" into parts of the form Y/M/D; index 1 is read as the
        // month and index 2 as the day, and the year is ignored. A part that is not an integer
        // makes parseInt throw, and fewer than three parts makes get(2) throw.
        var startDate = (Iterable<String>) kotlin.text.StringsKt.split(startDateStr, new String[]{"/"}, false, 0);
        // sizeOrDefault supplies the list's starting capacity, falling back to 10 when the split
        // result's size is not known.
        var startDateList = new ArrayList<Integer>(CollectionUtils.sizeOrDefault(startDate, 10));
        for (var time : startDate) {
            startDateList.add(Integer.valueOf(Integer.parseInt(time)));
        }
        var startMonth = startDateList.get(1);
        var startDay = startDateList.get(2);

        // The end date follows the same parsing and the same rules as the start date.
        String endDateStr = "2023/5/5";
        if (args != null) {
            endDateStr = args.getString("extra_end_date", endDateStr);
        }
        var endDate = (Iterable<String>) kotlin.text.StringsKt.split(endDateStr, new String[]{"/"}, false, 0);
        var endDateList = new ArrayList<Integer>(CollectionUtils.sizeOrDefault(endDate, 10));
        for (var time : endDate) {
            endDateList.add(Integer.valueOf(Integer.parseInt(time)));
        }
        var endMonth = endDateList.get(1);
        var endDay = endDateList.get(2);

        // The label's string resource is given four values in order: start month, start day, end
        // month, end day.
        tvDate.setText(getString(StringRes.easter_date, startMonth, startDay, endMonth, endDay));

        constellationsStarView.setListener(new StarViewListener(this));
        ivClose.setOnClickListener(new FragmentAction(this, 1));
        // Every ArgsClickListener gets a different integer (10 to 13), which picks the action it
        // performs for its button.
        tvShare.setOnClickListener(new ArgsClickListener(10, this, context));
        tvDownload.setOnClickListener(new ArgsClickListener(11, this, context));
        rewardTaskAnimationView.setListener(new IndexedCallback(this, 9));
        tvGetMoreStars.setOnClickListener(new ArgsClickListener(13, this, context));
        ivGiftImage.setOnClickListener(new ArgsClickListener(12, this, context));

        var app = context.getApplication();
        // This ViewModel is scoped to the fragment, so its task list is created again for each
        // fragment instance.
        var factory = new TaskListViewModelFactory(app, "G23Y4ePCef", "gallery", false);
        var generalStoreViewModel = (TaskListViewModel)
            new ViewModelProvider(this, factory).get(TaskListViewModel.class);
        // Observed with the fragment itself as lifecycle owner, so updates stop when the fragment
        // is destroyed.
        generalStoreViewModel.getTaskList().observe(this, new ConstellationsTaskObserver(this, context));

        // Scoped to the activity, so the task ids it publishes are shared beyond this fragment.
        var unlockedTaskViewModel = (ProcessingTaskViewModel)
            new ViewModelProvider(context).get(ProcessingTaskViewModel.class);
        unlockedTaskViewModel.getTaskIds().observe(this, new ObserverWrapper(5, new FragmentCallback(this, 1)));

        var taskViewModel = (UnlockDialogHelper) new ViewModelProvider(context).get(UnlockDialogHelper.class);
        this.taskViewModel = taskViewModel;
        // The helper's live data drives the FragmentCallback with index 0, while the task-id
        // observer above uses index 1.
        taskViewModel.getLiveData().observe(this, new ObserverWrapper(5, new FragmentCallback(this, 0)));
    }

    /**
     * Logs the call, does nothing for a null intent, and otherwise passes the intent to the
     * brand-safety click check before starting the activity from the given context.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        context.startActivity(intent);
    }
}
