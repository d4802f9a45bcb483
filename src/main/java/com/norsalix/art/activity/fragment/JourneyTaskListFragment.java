/*
 * Shows the painting tasks of one journey stage in a transparent dialog that cannot be cancelled,
 * and routes each tap to the painting screen, a detail dialog for a finished task, or an ad-based
 * unlock flow. The Factory stores the stage number in the arguments. onViewCreated reads that
 * number, fills the header from the matching JourneyStageInfo, builds a TaskListViewModel keyed by
 * the stage name, and observes the task list, the processing progress and the unlock state through
 * FunctionObserver wrappers. The shared click listener depends on fields set in onCreate and
 * onViewCreated, so those lifecycle steps must run before any tap is handled.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BaseDialogFragment;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.BuildConfigUtils;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.DispatchAction;
import com.ixvonix.lib.DispatchClickListener;
import com.ixvonix.lib.BaseDialogFragment;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.JourneyTaskAdapter;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ProgressChangedHandler;
import com.ixvonix.lib.RewardAdResultHandler;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.RewardVideoListener;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.SharedActivityViewModel;
import com.ixvonix.lib.PrefsUtils;
import com.ixvonix.lib.SyncManager;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.ixvonix.lib.ProcessingTaskViewModel;
import com.ixvonix.lib.TaskStatusViewModel;
import com.ixvonix.lib.TaskStatusViewModelFactory;
import com.ixvonix.lib.TasksChangedHandler;
import com.ixvonix.lib.UnlockStateChangedHandler;
import com.ixvonix.lib.UnlockDialogHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.JourneyStageInfo;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JourneyTaskListFragment extends BaseDialogFragment {
    public static final String TAG = JourneyTaskListFragment.class.getSimpleName();

    /**
     * Late-bound fields: the reads in this class check them for null and throw an
     * uninitialized-property error instead of failing later with a NullPointerException.
     */
    public AdTicketViewModel adTicketViewModel;
    public AppCompatImageView closeButton;
    /**
     * Set only in onViewCreated when the stage lookup succeeds; while it is null, the click
     * analytics send an empty theme name.
     */
    @Nullable
    public JourneyStageInfo currentStage;
    public ViewGroup longClickContainer;
    public TaskListViewModel model;
    public View notHighlightArea;
    public JourneyTaskAdapter taskAdapter;
    public AppCompatImageView previewImage;
    public LoadingView loadingView;
    public AppCompatTextView titleView;
    public AppCompatTextView descriptionView;
    public RewardNotifyView rewardNotifyView;
    public RecyclerView taskList;
    @NotNull
    public List<UnlockTaskInfo> tasks = new ArrayList<>();
    public SharedActivityViewModel sharedViewModel;
    public TaskStatusViewModel taskStatusViewModel;

    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet<>();

    @NotNull
    public final JourneyTaskAdapter.TaskClickListener taskClickListener = new JourneyTaskAdapter.TaskClickListener() {
        @Override
        public final void onHighlightChanged(boolean z, View view, View view2) {
            // All three views must already be bound by onViewCreated; the highlight flag and the
            // two given views go to TaskGuideHelper along with the list, the dimmed area and the
            // long-click container.
            RecyclerView recyclerView = taskList;
            if (recyclerView == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                throw null;
            }
            View view3 = notHighlightArea;
            if (view3 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("notHighlightArea");
                throw null;
            }
            ViewGroup viewGroup = longClickContainer;
            if (viewGroup != null) {
                TaskGuideHelper.Companion.showHighlight(z, view, view2, recyclerView, view3, viewGroup);
            } else {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("longClickContainer");
                throw null;
            }
        }

        @Override
        public final void onShowPreview(@NotNull final int[] iArr, @NotNull final PaintingTaskBrief paintingTaskBrief,
                            final int i, final boolean z, @NotNull final Bitmap bitmap, final boolean z2) {
            try {
                // Removes the highlight once the lifecycle this observer is registered with
                // reaches ON_DESTROY, so the highlighted item does not stay raised after the
                // preview goes away.
                LifecycleObserver observer = new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public final void onDestroy() {
                        onHighlightChanged(false, null, null);
                    }
                };
                JourneyTaskAdapter.TaskClickListener taskClickListener2 = taskClickListener;
                FragmentManager parentFragmentManager = getParentFragmentManager();
                KotlinIntrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                TaskGuideHelper.Companion.showPreview(iArr, paintingTaskBrief, i, z, bitmap, z2, taskClickListener2, observer, parentFragmentManager, false);

            } catch (Exception e) {
                // Any failure while building the preview is printed and swallowed, so a broken
                // preview does not crash the list.
                e.printStackTrace();
            }
        }

        // The preview, drag, scroll, refresh, state-change and long-click callbacks do nothing
        // here apart from null checks; only highlight, preview and click have behaviour.
        @Override
        public final void onPreviewClosed() {
        }

        @Override
        public final void onTaskStateChanged(@NotNull PaintingTaskBrief paintingTaskBrief, boolean z) {
            KotlinIntrinsics.checkNotNullParameter(paintingTaskBrief, "task");
        }

        @Override
        public final void onTaskClick(int i, @NotNull PaintingTaskBrief paintingTaskBrief) {
            KotlinIntrinsics.checkNotNullParameter(paintingTaskBrief, "task");
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                final String taskId = paintingTaskBrief.getId();
                // getChildFragmentManager needs the fragment to be attached, so a detached
                // fragment skips the dialog without an error.
                if (isAdded()) {
                    if (processingTaskIds.contains(taskId)) {
                        LogUtils.debug("Task ", taskId, " is in processing.", TAG);
                    } else {
                        TaskDetailDialog dialog = TaskDetailDialog.TaskDetailDialogFactory.newInstance(taskId, paintingTaskBrief, 2);
                        // Not cancellable, so a back press or an outside touch does not dismiss
                        // the detail dialog.
                        dialog.setCancelable(false);
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        KotlinIntrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        dialog.show(childFragmentManager, "task_detail_dialog");
                    }
                }
            } else if (FeatureFlags.ENABLE_SUB) {
                JourneyTaskListFragment journeyTaskListFragment = JourneyTaskListFragment.this;
                String id = paintingTaskBrief.getId();
                KotlinIntrinsics.checkNotNullParameter(id, "taskId");
                Context prefsContext = journeyTaskListFragment.getActivity();
                // whether the enter ad was already shown for this task
                boolean remembered;
                // Without an activity, the preferences cannot be read, so the task counts as not
                // remembered and goes on to the unlock check.
                if (prefsContext == null) {
                    remembered = false;
                } else {
                    final SharedPreferences prefs = prefsContext.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
                    // Same key that rememberEnterAdShown writes; the set is copied into a HashSet
                    // before the membership test.
                    Set strings = PrefsUtils.getStringSet(prefs, "prefTaskIdSetShownEnterAd");
                    remembered = new HashSet<>(strings).contains(id);
                }
                if (remembered) {
                    openTaskActivity(JourneyTaskListFragment.this, paintingTaskBrief);
                } else {
                    boolean unlocked = false;
                    // A linear scan over the unlocked tasks; the first matching taskId ends the
                    // loop.
                    for (UnlockTaskInfo info : tasks) {
                        if (KotlinIntrinsics.areEqual(info.taskId, paintingTaskBrief.getId())) {
                            unlocked = true;
                            break;
                        }
                    }
                    if (unlocked) {
                        openTaskActivity(JourneyTaskListFragment.this, paintingTaskBrief);
                    } else {
                        boolean showAdDirectly = false;
                        // The ad plays at once only when all three conditions hold: no dialog is
                        // required, an unlock ad is ready, and no ad ticket is held. For example,
                        // if an ad is ready but the user holds a ticket, showAdDirectly stays
                        // false and the WatchAdDialog is shown instead.
                        if (!WatchAdDialog.WatchAdDialogFactory.shouldShowDialog(activity) && isUnlockAdAvailable(JourneyTaskListFragment.this)) {
                            AdTicketViewModel ticketViewModel = adTicketViewModel;
                            if (ticketViewModel == null) {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                throw null;
                            }
                            showAdDirectly = !ticketViewModel.hasTicket();
                        }
                        JourneyTaskListFragment journeyTaskListFragment2 = JourneyTaskListFragment.this;
                        String id2 = paintingTaskBrief.getId();
                        journeyTaskListFragment2.getClass();
                        KotlinIntrinsics.checkNotNullParameter(id2, "taskId");

                        TaskListViewModel taskListViewModel = journeyTaskListFragment2.model;
                        if (taskListViewModel == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
                            throw null;
                        }
                        // The pending id is recorded before the branch, so it is set both when the
                        // ad plays directly and when the dialog is used.
                        taskListViewModel.setPendingTaskId(id2);
                        if (showAdDirectly) {
                            showUnlockRewardAd(JourneyTaskListFragment.this, paintingTaskBrief);
                        } else {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            KotlinIntrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                            WatchAdDialog dialog = WatchAdDialog.WatchAdDialogFactory.newInstance("unlock_pics");
                            // The callback carries this fragment and the task, so the dialog's
                            // unlock result can act on this exact task.
                            dialog.unlockCallback = new UnlockCallback(JourneyTaskListFragment.this, paintingTaskBrief);
                            dialog.show(supportFragmentManager, "watch_ad_to_unlock");
                        }
                    }
                }
            } else {
                openTaskActivity(JourneyTaskListFragment.this, paintingTaskBrief);
            }
            Context context = Analytics.appContext;
            Bundle analyticsBundle = new Bundle();
            JourneyStageInfo stage = currentStage;
            // Falls back to an empty theme name when no stage was found in onViewCreated.
            String themeName = stage != null ? stage.name : null;
            analyticsBundle.putString("themeName", themeName != null ? themeName : "");
            analyticsBundle.putString("cardName", paintingTaskBrief.getId());

            Analytics.Companion.logEvent(analyticsBundle, "HalloweenJourney_ImageList_onClick");
        }

        @Override
        public final void onPreviewOpened() {
        }

        @Override
        public final void onDrag(float f, float f1) {
        }

        @Override
        public final void onScrollStarted() {
        }

        @Override
        public final void onScrollStopped() {
        }

        @Override
        public final void onListRefreshed() {
        }

        @Override
        public final void onTaskLongClick(int i, @NotNull PaintingTaskBrief paintingTaskBrief) {
            KotlinIntrinsics.checkNotNullParameter(paintingTaskBrief, "task");
        }
    };

    @NotNull
    public final DispatchAction rewardHideListener = new DispatchAction(this, 13);

    /**
     * A static helper that takes the fragment explicitly. The stage is read from the arguments: it
     * defaults to 1 when the key is missing, and is 0 when the fragment has no arguments at all.
     * It throws a RuntimeException when either the level flow or the new painting flow flag is on;
     * otherwise it starts PaintingTaskActivity with the id, the source "journey" and the stage.
     */
    public static final void openTaskActivity(JourneyTaskListFragment journeyTaskListFragment, PaintingTaskBrief paintingTaskBrief) {
        FragmentActivity activity = journeyTaskListFragment.getActivity();
        if (activity == null) {
            return;
        }
        String id = paintingTaskBrief.getId();
        if (journeyTaskListFragment.processingTaskIds.contains(id)) {
            LogUtils.debug("Task ", id, " is in processing.", TAG);
        } else {
            Bundle arguments = journeyTaskListFragment.getArguments();
            int stage = arguments != null ? arguments.getInt("extra_stage", 1) : 0;
            KotlinIntrinsics.checkNotNullParameter(id, "id");
            if (FeatureFlags.useLevelFlow()) {
                throw new RuntimeException("Should not be here");
            }
            if (FeatureFlags.useNewPaintingFlow()) {
                throw new RuntimeException("Should not be here");
            }
            Intent intent = new Intent(activity, PaintingTaskActivity.class);
            intent.putExtra("extra_id", id);
            intent.putExtra("from", "journey");
            intent.putExtra("extra_journey_stage", stage);
            safeStartActivity(activity, intent);
        }
    }

    /**
     * Picks the readiness check that matches the ad mode: the reward-video manager for "unlock",
     * or AdManager with the shared placement from PaintingTaskListFragment. It returns false when
     * there is no activity.
     */
    public static final boolean isUnlockAdAvailable(JourneyTaskListFragment journeyTaskListFragment) {
        FragmentActivity activity = journeyTaskListFragment.getActivity();
        if (activity == null) {
            return false;
        }
        return AdManager.useRewardVideo("unlock") ? RewardAdManager.isReady("unlock")
                : AdManager.isAdReady(activity, PaintingTaskListFragment.unlockAdPlacement);
    }

    /**
     * Makes the notice visible (0 is View.VISIBLE) at full opacity, sets the count, then plays the
     * animation with rewardHideListener. The field is re-read and null-checked before each step.
     */
    public static final void showRewardNotify(JourneyTaskListFragment journeyTaskListFragment, int i) {
        RewardNotifyView rewardNotifyView = journeyTaskListFragment.rewardNotifyView;
        if (rewardNotifyView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
        rewardNotifyView.setVisibility(0);
        RewardNotifyView rewardNotifyView2 = journeyTaskListFragment.rewardNotifyView;
        if (rewardNotifyView2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
        rewardNotifyView2.setAlpha(1.0f);
        RewardNotifyView rewardNotifyView3 = journeyTaskListFragment.rewardNotifyView;
        if (rewardNotifyView3 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
        rewardNotifyView3.setNotifyCount(i);
        RewardNotifyView rewardNotifyView4 = journeyTaskListFragment.rewardNotifyView;
        if (rewardNotifyView4 != null) {
            rewardNotifyView4.playNotifyAnimation(journeyTaskListFragment.rewardHideListener);
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
    }

    /**
     * Two paths. In reward-video mode, a fresh BooleanHolder starting at false is shared with the
     * listener, and the listener is registered before show so that it receives the callbacks of
     * this showing. Otherwise AdManager.showAd reports the result to a RewardAdResultHandler bound
     * to this fragment and task.
     */
    public static final void showUnlockRewardAd(final JourneyTaskListFragment journeyTaskListFragment, final PaintingTaskBrief paintingTaskBrief) {
        FragmentActivity activity = journeyTaskListFragment.getActivity();
        if (activity == null) {
            return;
        }
        if (AdManager.useRewardVideo("unlock")) {
            KotlinIntrinsics.checkNotNullParameter(paintingTaskBrief, "task");
            final BooleanHolder rewardFlag = new BooleanHolder(false);
            RewardAdManager.setListener(new RewardVideoListener(activity, rewardFlag, journeyTaskListFragment, paintingTaskBrief), "unlock");
            RewardAdManager.show("unlock");
            Context context = Analytics.appContext;
            Analytics.Companion.logSimpleEvent("RewardVideo_SpecialCard_show");
            return;
        }
        AdManager.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdPlacement, new RewardAdResultHandler(journeyTaskListFragment, paintingTaskBrief));
    }

    /**
     * Records the task only for a debug build, a true z, or users in the remote-config
     * unlock-reward test. The id is added to the stored set, the set is written back, and a
     * shared-preference sync is requested; an id that is already present leaves the set unchanged.
     */
    public final void rememberEnterAdShown(@NotNull String str, boolean z) {
        KotlinIntrinsics.checkNotNullParameter(str, "taskId");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (BuildConfigUtils.DEBUG || z || FirebaseRemoteConfigManager.Companion.getInstanceWithContext(activity).isUsersEnableUnlockAdRewardTest()) {
            Set stringSet = PrefUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");
            stringSet.add(str);
            PrefUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", stringSet);
            SyncManager.requestSync(activity, "type_shared_preference");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // 1 is DialogFragment.STYLE_NO_TITLE; with the transparent theme, only the layout's own
        // background shows.
        setStyle(1, R.style.TransparentTheme);
        applyDialogStyle();
        // Both view models are scoped to the activity, so their state is shared with other screens
        // hosted by the same activity.
        sharedViewModel = new ViewModelProvider(activity).get(SharedActivityViewModel.class);
        adTicketViewModel = new ViewModelProvider(activity, new AdTicketViewModelFactory(activity.getApplication())).get(AdTicketViewModel.class);
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_journey_task_list, container, false);
    }

    /**
     * Binds the views, then sets up the adapter, then loads the stage. If there are no arguments
     * or no stage matches, the header stays empty and model, taskStatusViewModel and the observers
     * are never created.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context activity = getActivity();
        if (activity == null) {
            return;
        }
        View backgroundView = view.findViewById(R.id.cl_background);
        KotlinIntrinsics.checkNotNullExpressionValue(backgroundView, "view.findViewById(R.id.cl_background)");
        ConstraintLayout background = (ConstraintLayout) backgroundView;
        View closeView = view.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        KotlinIntrinsics.checkNotNullExpressionValue(closeView, "view.findViewById(R.id.iv_close)");
        closeButton = (AppCompatImageView) closeView;

        titleView = view.findViewById(com.applovin.mediation.adapters.bigo.R.id.tv_title);
        KotlinIntrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.tv_title)");
        descriptionView = view.findViewById(R.id.tv_description);
        KotlinIntrinsics.checkNotNullExpressionValue(descriptionView, "view.findViewById(R.id.tv_description)");
        previewImage = view.findViewById(R.id.iv_preview);
        KotlinIntrinsics.checkNotNullExpressionValue(previewImage, "view.findViewById(R.id.iv_preview)");
        loadingView = view.findViewById(R.id.loading_view);
        KotlinIntrinsics.checkNotNullExpressionValue(loadingView, "view.findViewById(R.id.loading_view)");
        taskList = view.findViewById(R.id.rv_task_list);
        KotlinIntrinsics.checkNotNullExpressionValue(taskList, "view.findViewById(R.id.rv_task_list)");
        longClickContainer = view.findViewById(R.id.long_click_container);
        KotlinIntrinsics.checkNotNullExpressionValue(longClickContainer, "view.findViewById(R.id.long_click_container)");
        notHighlightArea = view.findViewById(R.id.not_highlight_area);
        KotlinIntrinsics.checkNotNullExpressionValue(notHighlightArea, "view.findViewById(R.id.not_highlight_area)");
        rewardNotifyView = view.findViewById(R.id.reward_notify);
        KotlinIntrinsics.checkNotNullExpressionValue(rewardNotifyView, "view.findViewById(R.id.reward_notify)");
        View loading = loadingView;
        if (loading == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        // 0 is a fully transparent ARGB color, so the loading overlay does not hide the dialog
        // background.
        loading.setBackgroundColor(0);
        View close = closeButton;
        if (close == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("ivClose");
            throw null;
        }
        close.setOnClickListener(new DispatchClickListener(this, 25));
        Context applicationContext = activity.getApplicationContext();
        KotlinIntrinsics.checkNotNullExpressionValue(applicationContext, "parentActivity.applicationContext");
        // Built with the application context, not the activity, and with this fragment; the click
        // listener is attached before the adapter is placed on the list.
        JourneyTaskAdapter journeyTaskAdapter = new JourneyTaskAdapter(applicationContext, this);
        journeyTaskAdapter.clickListener = taskClickListener;
        taskAdapter = journeyTaskAdapter;

        RecyclerView recyclerView = taskList;
        if (recyclerView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        recyclerView.setLayoutManager(journeyTaskAdapter.createLayoutManager(journeyTaskAdapter, true, false));
        JourneyTaskAdapter journeyTaskAdapter2 = taskAdapter;
        if (journeyTaskAdapter2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("taskAdapter");
            throw null;
        }
        Resources resources = recyclerView.getResources();
        KotlinIntrinsics.checkNotNullExpressionValue(resources, "resources");
        PaintingTaskAdapter baseAdapter = journeyTaskAdapter2;
        recyclerView.addItemDecoration(baseAdapter.createItemDecoration(resources));
        JourneyTaskAdapter journeyTaskAdapter3 = taskAdapter;
        if (journeyTaskAdapter3 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("taskAdapter");
            throw null;
        }
        recyclerView.setAdapter(journeyTaskAdapter3);

        Bundle arguments = getArguments();
        if (arguments != null) {
            int stageNumber = arguments.getInt("extra_stage", 1);
            final JourneyStageInfo.JourneyStageInfoSource journeyStageInfoSource = JourneyStageInfo.Companion;
            // findByStage may return null, which skips everything below.
            JourneyStageInfo stageInfo = journeyStageInfoSource.findByStage(stageNumber);
            JourneyStageInfo stage = stageInfo;
            if (stage != null) {
                currentStage = stage;
                AppCompatTextView appCompatTextView = titleView;
                if (appCompatTextView == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("tvTitle");
                    throw null;
                }
                appCompatTextView.setText(stage.title);
                AppCompatTextView appCompatTextView2 = descriptionView;
                if (appCompatTextView2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("tvDescription");
                    throw null;
                }
                appCompatTextView2.setText(stage.description);
                RequestBuilder<Drawable> builder = Glide.with(activity.getApplicationContext())
                        .load(stage.image);
                AppCompatImageView imageView = previewImage;
                if (imageView == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("ivPreview");
                    throw null;
                }
                builder.into(imageView);

                String stageTag = stage.name;
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    Application application2 = activity2.getApplication();
                    KotlinIntrinsics.checkNotNullExpressionValue(application2, "parentActivity.application");
                    final TaskListViewModelFactory taskListViewModelFactory = new TaskListViewModelFactory(application2, stageTag);
                    // Scoped to this fragment; the factory passes the stage name, so each stage
                    // loads its own task list.
                    TaskListViewModel taskListViewModel = new ViewModelProvider(this, taskListViewModelFactory).get(TaskListViewModel.class);
                    model = taskListViewModel;

                    LiveData data = taskListViewModel.getTaskList();
                    final TasksChangedHandler tasksChangedHandler = new TasksChangedHandler(this, activity2, stageTag);
                    // The observers are tied to the fragment's lifecycle; each handler receives
                    // this fragment, and they stop receiving updates once the fragment is
                    // destroyed.
                    data.observe(this, new FunctionObserver(tasksChangedHandler));
                    Application application3 = activity2.getApplication();
                    KotlinIntrinsics.checkNotNullExpressionValue(application3, "parentActivity.application");
                    TaskStatusViewModelFactory taskStatusViewModelFactory = new TaskStatusViewModelFactory(application3);
                    ViewModelStore viewModelStore = getViewModelStore();
                    TaskStatusViewModel statusViewModel = new ViewModelProvider(viewModelStore, taskStatusViewModelFactory).get(TaskStatusViewModel.class);
                    taskStatusViewModel = statusViewModel;
                    // Progress and unlock state come from activity-scoped view models, so changes
                    // made by other screens in the same activity reach this list.
                    LiveData data2 = new ViewModelProvider(activity2).get(ProcessingTaskViewModel.class).getProgress();
                    ProgressChangedHandler progressChangedHandler = new ProgressChangedHandler(this);
                    data2.observe(this, new FunctionObserver(progressChangedHandler));
                    LiveData data3 = new ViewModelProvider(activity2).get(UnlockDialogHelper.class).unlockState;
                    UnlockStateChangedHandler unlockStateChangedHandler = new UnlockStateChangedHandler(this);
                    data3.observe(this, new FunctionObserver(unlockStateChangedHandler));

                }
                // The onCreate analytics event is sent only when a stage was found.
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("themeName", stage.name);

                Analytics.Companion.logEvent(analyticsBundle, "HalloweenJourney_ImageList_onCreate");

            }
        }
    }

    // Starts the activity through the SafeDK brand-safety wrapper.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Stores the stage number under "extra_stage", the key that both onViewCreated and
     * openTaskActivity read, and makes the dialog non-cancellable.
     */
    public static final class Factory {
        @NotNull
        public static JourneyTaskListFragment create(@NotNull final JourneyStageInfo journeyStageInfo) {
            final JourneyTaskListFragment fragment = new JourneyTaskListFragment();
            fragment.setCancelable(false);
            final Bundle bundle = new Bundle();
            bundle.putInt("extra_stage", journeyStageInfo.stage);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
