/*
 * Dialog fragment for a timed event screen with seven painting-task views (six numbered plus one
 * hidden), three floating buttons, a close button, a date range and a loading view. onCreate sets
 * the dialog style, attaches the ad controller and observes billing LiveData. onViewCreated binds
 * every view, formats the date range from the arguments, wires click listeners, and observes the
 * task list, processing ids and unlock state. onResume recomputes button and lock states from the
 * shared PrincessEventInfo. Views are bound only in onViewCreated, so helpers that read them throw
 * through NullSafety if called before that.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.PrincessEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class PrincessEventDialogFragment extends BaseDialogFragment {

    /**
     * Index that getTaskViewAt maps to the hidden view; indexes 1 to 6 map to the numbered views,
     * so loops over 0..6 visit all seven.
     */
    public static final int HIDDEN_TASK_INDEX = 0;

    public BillingViewModel billingViewModel;

    public AppCompatTextView dateTextView;

    public PrincessEventTaskView taskView1;
    public PrincessEventTaskView taskView2;
    public PrincessEventTaskView taskView3;
    public PrincessEventTaskView taskView4;
    public PrincessEventTaskView taskView5;
    public PrincessEventTaskView taskView6;
    public PrincessEventTaskView hiddenTaskView;
    /**
     * Ids in this set are refused by startPaintingTask; insertion order is kept and duplicates
     * collapse.
     */
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    public List<PrincessEventTaskView> taskViews = new ArrayList<>();

    public ViewGroup getMoreLayout;
    public AppCompatTextView getMoreText;

    public ViewGroup startLayout;
    public AppCompatTextView startText;
    public AppCompatTextView xText;
    public AppCompatTextView startCountText;

    public ViewGroup purchaseLayout;
    public AppCompatTextView priceText;

    public AppCompatImageView closeButton;

    public ConstellationsRewardTaskAnimationView rewardAnimationView;

    public View loadingView;

    /**
     * Follows the fragment lifecycle: attach in onCreate, resume in onResume, pause in onPause and
     * destroy in onDestroyView.
     */
    public final AdController lifecycleHelper = AdControllerFactory.create();

    /**
     * Built on the first getValue and then reused; updateButtonStates starts it whenever the start
     * button becomes activated.
     */
    public final LazyValue3 pulseAnimator = LazyCreators.lazy(new SwitchTask(this, 25));
    public boolean isAnimating;

    /**
     * Cancelled in onPause, where it is null-checked because it may be unset.
     */
    public EventCountDownTimer countDownTimer;

    /**
     * True from onResume until onPause.
     */
    public boolean isResumed;

    /**
     * Activity-scoped model fetched in onViewCreated; this fragment observes its unlock state.
     */
    public UnlockDialogHelper activityViewModel;

    public final PrincessEventAction eventAction = new PrincessEventAction(this, 1);

    public PrincessEventDialogFragment() {
        super();
    }

    /**
     * Index 0 returns the hidden view, 1 to 6 return the numbered views, and any other index
     * returns null. A valid index whose view is not yet bound throws through NullSafety, so
     * callers must run after onViewCreated.
     */
    public final PrincessEventTaskView getTaskViewAt(int index) {
        switch (index) {
            case HIDDEN_TASK_INDEX:
                if (hiddenTaskView == null) {
                    NullSafety.throwUninitializedProperty("princessTaskViewHidden");
                    throw null;
                }
                return hiddenTaskView;
            case 1:
                if (taskView1 == null) {
                    NullSafety.throwUninitializedProperty("princessTaskView1");
                    throw null;
                }
                return taskView1;
            case 2:
                if (taskView2 == null) {
                    NullSafety.throwUninitializedProperty("princessTaskView2");
                    throw null;
                }
                return taskView2;
            case 3:
                if (taskView3 == null) {
                    NullSafety.throwUninitializedProperty("princessTaskView3");
                    throw null;
                }
                return taskView3;
            case 4:
                if (taskView4 == null) {
                    NullSafety.throwUninitializedProperty("princessTaskView4");
                    throw null;
                }
                return taskView4;
            case 5:
                if (taskView5 == null) {
                    NullSafety.throwUninitializedProperty("princessTaskView5");
                    throw null;
                }
                return taskView5;
            case 6:
                if (taskView6 == null) {
                    NullSafety.throwUninitializedProperty("princessTaskView6");
                    throw null;
                }
                return taskView6;
            default:
                return null;
        }
    }

    /**
     * Opens the painting screen for briefInfo with the source tag "princess_event", then hides the
     * reward animation. It does nothing without an attached activity. For an id already in
     * processingTaskIds it only writes a debug log, and only when the debug switch is on.
     */
    public final void startPaintingTask(PaintingTaskBrief briefInfo) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String taskId = briefInfo.getId();
        if (processingTaskIds.contains(taskId)) {
            String msg = StringFormatter2.concat("Task ", taskId, " is in processing.", "msg");
            if (!((Boolean) DebugLogSwitch.isDebug.invoke()).booleanValue()) {
                return;
            }
            Log.d("xb0", msg);
            return;
        }

        int requestCode = PaintingTaskActivity.DEFAULT_FLAG;
        // Launches through the wrapper below, which ignores a null intent.
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                PaintingTaskIntents.createIntent(activity, briefInfo, "princess_event"));

        // If the animation view is unbound this throws, but only after the activity has already
        // been started.
        ConstellationsRewardTaskAnimationView constellationsRewardTaskAnimationView =
                rewardAnimationView;
        if (constellationsRewardTaskAnimationView == null) {
            NullSafety.throwUninitializedProperty("rewardTaskAnimationView");
            throw null;
        } else {
            constellationsRewardTaskAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Throws if called before onViewCreated has bound the loading view.
     */
    public final void hideLoading() {
        View view = loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            NullSafety.throwUninitializedProperty("loadingView");
            throw null;
        }
    }

    /**
     * Scans all seven views for a brief whose id equals taskId and opens an unlock dialog with
     * that view's preview url and task type. The scan does not stop at a match, so if two views
     * share an id the higher index wins. With no match, or a match whose preview is null, no
     * dialog is shown.
     */
    public final void showUnlockDialog(String taskId) {
        String targetPreviewUrl = null;
        // Task type stays 1 when the matching view has no brief.
        int targetTaskType = 1;
        for (int i = 0; i < 7; i++) {
            PrincessEventTaskView princessEventTaskView =
                    getTaskViewAt(i);
            if (princessEventTaskView != null) {
                PaintingTaskBrief brief =
                        princessEventTaskView.getTaskBrief();
                String briefId = null;
                if (brief != null) {
                    briefId = brief.getId();
                }
                if (NullSafety.areEqual(briefId, taskId)) {
                    PaintingTaskBrief brief2 =
                            princessEventTaskView.getTaskBrief();
                    if (brief2 != null) {
                        targetPreviewUrl =
                                brief2.getPreview(false, false);
                    } else {
                        targetPreviewUrl = null;
                    }

                    int taskType = 1;
                    PaintingTaskBrief brief3 =
                            princessEventTaskView.getTaskBrief();
                    if (brief3 != null) {
                        taskType = brief3.getTaskType();
                    }

                    targetTaskType = taskType;
                }
            }
        }

        if (targetPreviewUrl == null) {
            return;
        }
        NullSafety.checkNotNullParameter(taskId, "taskId");
        RewardAdDialog adDialog = new RewardAdDialog();
        adDialog.setCancelable(false);
        // The dialog arguments are preview_url, task_id and task_type; task_type is added
        // separately because it is an int.
        Bundle arguments = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("preview_url", targetPreviewUrl),
                        new kotlin.Pair<>("task_id", taskId));
        arguments.putInt("task_type", targetTaskType);
        adDialog.setArguments(arguments);
        adDialog.unlockListener = new EventTaskLoader(3, this, taskId);
        // Shown in the child fragment manager under the tag "princess_event_unlock", which ties
        // the dialog to this fragment's lifecycle.
        FragmentManager manager = getChildFragmentManager();
        NullSafety.checkNotNullExpressionValue(manager, "getChildFragmentManager(...)");
        adDialog.show(manager, "princess_event_unlock");

        // Clears every task highlight once the dialog is shown, by passing a null id.
        highlightTask(null);
    }

    /**
     * Get-more and purchase are enabled only while not everything is unlocked. Start is activated
     * only when the heart count is at least 300 and not everything is unlocked. For example, 299
     * hearts leaves start inactive, while 300 hearts with tasks still locked activates it and
     * starts the pulse. When everything is unlocked, the start text and count are hidden and the x
     * label shows the unlocked-all string. Otherwise the count shows the current heart count.
     */
    public final void updateButtonStates() {
        boolean unlockAllEnabled =
                !PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
        View vgGetMore = getMoreLayout;
        if (vgGetMore == null) {
            NullSafety.throwUninitializedProperty("vgGetMore");
            throw null;
        }
        vgGetMore .setEnabled(unlockAllEnabled);
        View tvGetMore = getMoreText;
        if (tvGetMore == null) {
            NullSafety.throwUninitializedProperty("tvGetMore");
            throw null;
        }
        tvGetMore.setEnabled(unlockAllEnabled);

        boolean isAllUnlocked =
                PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
        boolean startEnabled =
                PrincessEventInfo.Companion.getPrincessEventInfo().getHeartCount() >= 300
                        && !isAllUnlocked;
        View vgStart = startLayout;
        if (vgStart == null) {
            NullSafety.throwUninitializedProperty("vgStart");
            throw null;
        }
        vgStart.setActivated(startEnabled);
        // Started on every call that finds start activated; this method does not stop it when
        // start turns inactive.
        if (startEnabled) {
            Object value = pulseAnimator.getValue();
            NullSafety.checkNotNullExpressionValue(value, "getValue(...)");
            ((ValueAnimator) value).start();
        }

        if (isAllUnlocked) {
            View tvStart = startText;
            if (tvStart == null) {
                NullSafety.throwUninitializedProperty("tvStart");
                throw null;
            }
            tvStart.setVisibility(View.GONE);

            View tvStartCount = startCountText;
            if (tvStartCount == null) {
                NullSafety.throwUninitializedProperty("tvStartCount");
                throw null;
            }
            tvStartCount.setVisibility(View.GONE);

            TextView tvX = xText;
            if (tvX == null) {
                NullSafety.throwUninitializedProperty("tvX");
                throw null;
            }
            tvX.setText(getString(StringRes.princess_event_unlocked_all));
        } else {
            View tvStartCount = startCountText;
            if (tvStartCount == null) {
                NullSafety.throwUninitializedProperty("tvStartCount");
                throw null;
            }
            // The count's enabled state follows the same heart threshold as the start button.
            tvStartCount.setEnabled(startEnabled);

            TextView tvStartCount2 = startCountText;
            if (tvStartCount2 == null) {
                NullSafety.throwUninitializedProperty("tvStartCount");
                throw null;
            }
            tvStartCount2.setText(String.valueOf(
                    PrincessEventInfo.Companion.getPrincessEventInfo().getHeartCount()));
        }

        boolean purchaseEnabled =
                !PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
        View vgPurchase = purchaseLayout;
        if (vgPurchase == null) {
            NullSafety.throwUninitializedProperty("vgPurchase");
            throw null;
        }
        vgPurchase.setEnabled(purchaseEnabled);
        View tvPrice = priceText;
        if (tvPrice == null) {
            NullSafety.throwUninitializedProperty("tvPrice");
            throw null;
        }
        tvPrice.setEnabled(purchaseEnabled);
    }

    /**
     * Highlights only views whose task id equals highlightedTaskId. Null clears every highlight,
     * and a view with no brief is never highlighted.
     */
    public final void highlightTask(String highlightedTaskId) {
        for (int i = 0; i < 7; i++) {
            PrincessEventTaskView view =
                    getTaskViewAt(i);
            if (view != null) {
                PaintingTaskBrief brief =
                        view.getTaskBrief();
                String taskId = null;
                if (brief != null) {
                    taskId = brief.getId();
                }
                view.setHighlight(highlightedTaskId != null && NullSafety.areEqual(taskId, highlightedTaskId));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, paired here with a transparent theme.
        setStyle(1, com.coloring.games.coloring.book.paint.by.numbers.R.style.TransparentTheme);
        initStyle();

        // The ad controller is attached only when an activity is present; onResume uses the same
        // guard.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            AdController adController = lifecycleHelper;
            adController.attach(fragmentActivity, null);
        }

        // Fragment-scoped billing model; both its status and its purchase-result LiveData are
        // observed with this fragment as owner.
        BillingViewModel viewModel =
                (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);
        this.billingViewModel = viewModel;
        viewModel.billingStatus.observe(this,
                new ObserverWrapper(20, new PrincessEventCallback(this, 0)));
        BillingViewModel billingViewModel = this.billingViewModel;
        if (billingViewModel != null) {
            billingViewModel.purchaseResult.observe(this,
                    new ObserverWrapper(20, new PrincessEventCallback(this, 3)));
        } else {
            NullSafety.throwUninitializedProperty("billingViewModel");
            throw null;
        }

        // The show event is logged only when the arguments carry extra_from.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String from = arguments.getString("extra_from");
            if (from != null) {
                EventLogger eventLogger = AnalyticsHolder.logger;
                TrackingUtils.logEvent("from", from, "PrincessEvent_show");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container.
        NullSafety.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(LayoutRes.fragment_princess_event, container,
                false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Destroyed together with the view, pairing with the attach in onCreate.
        AdController adController = lifecycleHelper;
        adController.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
        // Cancels the countdown if one exists and clears isAnimating, then pauses ads.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isAnimating = false;

        AdController adController = lifecycleHelper;
        adController.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        updateButtonStates();

        // Sets each bound task view's lock from the current unlocked id list, so lock states are
        // refreshed every time the fragment resumes.
        for (int i = 0; i < 7; i++) {
            PrincessEventTaskView princessEventTaskView =
                    getTaskViewAt(i);
            if (princessEventTaskView != null) {
                PaintingTaskBrief brief =
                        princessEventTaskView.getTaskBrief();
                princessEventTaskView.setLock(
                        !ListUtils.contains(
                                PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList(),
                                brief != null ? brief.getId() : null));
            }
        }

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            AdController adController = lifecycleHelper;
            adController.resume(fragmentActivity);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullSafety.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without an activity nothing is bound, so later calls that read these fields will throw.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        } else {
            dateTextView = (AppCompatTextView) view.findViewById(ViewIdRes.tv_date);

            taskView1 = view.findViewById(ViewIdRes.princess_task_1);
            taskView2 = view.findViewById(ViewIdRes.princess_task_2);
            taskView3 = view.findViewById(ViewIdRes.princess_task_3);
            taskView4 = view.findViewById(ViewIdRes.princess_task_4);
            taskView5 = view.findViewById(ViewIdRes.princess_task_5);
            taskView6 = view.findViewById(ViewIdRes.princess_task_6);
            hiddenTaskView = view.findViewById(ViewIdRes.princess_task_hidden);

            getMoreLayout =
                    (ViewGroup) view.findViewById(ViewIdRes.cl_floating_button_left);
            getMoreText = (AppCompatTextView) view.findViewById(ViewIdRes.tv_get_more);
            startLayout =
                    (ViewGroup) view.findViewById(ViewIdRes.cl_floating_button_center);
            startText = (AppCompatTextView) view.findViewById(ViewIdRes.tv_start);
            xText = (AppCompatTextView) view.findViewById(ViewIdRes.tv_x);
            startCountText =
                    (AppCompatTextView) view.findViewById(ViewIdRes.tv_start_count);
            purchaseLayout =
                    (ViewGroup) view.findViewById(ViewIdRes.ll_floating_button_right);
            priceText = (AppCompatTextView) view.findViewById(ViewIdRes.tv_price);
            closeButton = (AppCompatImageView) view.findViewById(ViewIdRes.iv_close);
            rewardAnimationView =
                    view.findViewById(ViewIdRes.reward_animation_view);
            loadingView = view.findViewById(ViewIdRes.loading);

            // Start and end dates come from extra_start_date and extra_end_date, each falling back
            // to a fixed default when absent.
            BaseBundle arguments = getArguments();
            String start = "2023/4/28";
            if (arguments != null) {
                String startDay = arguments.getString("extra_start_date");
                if (startDay != null) {
                    start = startDay;
                }
            }

            BaseBundle arguments2 = getArguments();
            String endDay = "2023/5/5";
            if (arguments2 != null) {
                String endDay2 = arguments2.getString("extra_end_date");
                if (endDay2 != null) {
                    endDay = endDay2;
                }
            }

            // Dates are "year/month/day"; only month and day are shown.
            Iterable splitStartIterable =
                    (Iterable) kotlin.text.StringsKt.split(start, new String[]{"/"}, false, 0);
            // Each part is parsed as an int. A non-numeric part throws NumberFormatException, and
            // fewer than three parts makes get(2) throw.
            Collection startCollection =
                    new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(splitStartIterable, 10));
            for (String obj : (Iterable<String>) splitStartIterable) {
                startCollection.add(Integer.valueOf(Integer.parseInt(obj)));
            }

            List startList = (List) startCollection;
            int startMonth = ((Number) startList.get(1)).intValue();
            int startDayInt = ((Number) startList.get(2)).intValue();
            Iterable splitEndIterable =
                    (Iterable) kotlin.text.StringsKt.split(endDay, new String[]{"/"}, false, 0);
            Collection endCollection =
                    new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(splitEndIterable, 10));
            for (String obj2 : (Iterable<String>) splitEndIterable) {
                endCollection.add(Integer.valueOf(Integer.parseInt(obj2)));
            }
            List endList = (List) endCollection;
            int endMonth = ((Number) endList.get(1)).intValue();
            int endDayInt = ((Number) endList.get(2)).intValue();

            // Each view below must be bound before its listener is set. The first missing one,
            // checked in the order tvDate, vgGetMore, vgStart, vgPurchase, ivClose, throws through
            // NullSafety.
            TextView tvDate = dateTextView;
            if (tvDate != null) {
                tvDate.setText(getString(StringRes.easter_date,
                        Integer.valueOf(startMonth), Integer.valueOf(startDayInt),
                        Integer.valueOf(endMonth), Integer.valueOf(endDayInt)));
                View vgGetMore = getMoreLayout;
                if (vgGetMore != null) {
                    // Listener modes 0, 1 and 2 go to the get-more, start and purchase buttons,
                    // and each listener receives the activity.
                    vgGetMore.setOnClickListener(new PrincessEventClickListener(this, activity, 0));
                    View vgStart = startLayout;
                    if (vgStart != null) {
                        vgStart.setOnClickListener(new PrincessEventClickListener(this, activity, 1));
                        View vgPurchase = purchaseLayout;
                        if (vgPurchase != null) {
                            vgPurchase.setOnClickListener(new PrincessEventClickListener(this, activity, 2));
                            View closeView = closeButton;
                            if (closeView != null) {
                                closeView.setOnClickListener(new PrincessEventAction(this, 0));
                                // Observers are registered only when an activity exists, and all
                                // use this fragment as lifecycle owner.
                                FragmentActivity fragmentActivity = getActivity();
                                if (fragmentActivity != null) {
                                    Application application = fragmentActivity.getApplication();
                                    NullSafety.checkNotNullExpressionValue(application, "getApplication(...)");
                                    // The task-list model is fragment-scoped and built by a
                                    // factory from the application and fixed arguments; each
                                    // emitted list goes to PrincessTaskObserver.
                                    TaskListViewModelFactory rewardAdsFactory =
                                            new TaskListViewModelFactory(application, "5iKwYwQcOQ", "gallery", false);
                                    ((TaskListViewModel) new ViewModelProvider(this, rewardAdsFactory)
                                            .get(TaskListViewModel.class)).getTaskList().observe(this,
                                            new PrincessTaskObserver(this, fragmentActivity));
                                    ((ProcessingTaskViewModel) new ViewModelProvider(fragmentActivity)
                                            .get(ProcessingTaskViewModel.class)).getTaskIds().observe(
                                            this, new ObserverWrapper(20, new PrincessEventCallback(this, 1)));
                                    // Like the processing-id model above, this model is
                                    // activity-scoped, so its state is shared with other fragments
                                    // of the same activity.
                                    this.activityViewModel =
                                            (UnlockDialogHelper) new ViewModelProvider(
                                                    fragmentActivity).get(UnlockDialogHelper.class);
                                    LiveData unlockState = this.activityViewModel.getUnlockState();
                                    unlockState.observe(this, new ObserverWrapper(20, new PrincessEventCallback(this, 2)));
                                    return;
                                }
                                return;
                            }
                            NullSafety.throwUninitializedProperty("ivClose");
                            throw null;
                        }
                        NullSafety.throwUninitializedProperty("vgPurchase");
                        throw null;
                    }
                    NullSafety.throwUninitializedProperty("vgStart");
                    throw null;
                }
                NullSafety.throwUninitializedProperty("vgGetMore");
                throw null;
            }
            NullSafety.throwUninitializedProperty("tvDate");
            throw null;
        }
    }

    /**
     * Logs the call, returns without starting anything when intent is null, and otherwise passes
     * the intent to BrandSafetyUtils.detectAdClick before starting it from context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        context.startActivity(intent);
    }

}
