/*
 * Hosts the ranking tab: a list of ranking titles, a banner, and a content list of painting tasks
 * for the selected ranking. onViewCreated binds the views, creates both adapters, wires the shared
 * task click listener, builds the view models and subscribes observers for ranking, content,
 * reward, diamond and activity events, then queues idle-time work. Picking a title refreshes the
 * banner, the collapsed-bar title and the content list from RankingListViewModel. Most view fields
 * are set only in onViewCreated, so scrollToTop, getCurrentRankingKey and setLoadingVisible throw
 * an uninitialized-property exception if called earlier. openTask records the entry in
 * TaskListViewModel and, on the older painting flow, starts PaintingTaskActivity, while ids held
 * in processingTaskIds are refused.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvonix.lib.ActivityButtonClickListener;
import com.ixvonix.lib.ActivityEventObserver;
import com.ixvonix.lib.ActivityEventViewModel;
import com.ixvonix.lib.ActivityIdleHandler;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.BannerTransformation;
import com.ixvonix.lib.BaseTabFragment;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchObserver;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FragmentClickListener;
import com.ixvonix.lib.IdleTaskHandler;
import com.bumptech.glide.Glide;
import com.ixvonix.lib.IndexedObserver;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.RankingContentAdapter;
import com.ixvonix.lib.RankingHelper;
import com.ixvonix.lib.RankingIdleHandler;
import com.ixvonix.lib.RankingListObserver;
import com.ixvonix.lib.RankingListViewModel;
import com.ixvonix.lib.RankingListViewModelFactory;
import com.ixvonix.lib.RankingTitleAdapter;
import com.ixvonix.lib.RewardEventViewModel;
import com.ixvonix.lib.SwitchObserver;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.ixvonix.lib.TaskRepository;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingItem;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RankingBannerView;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A tab fragment whose public fields are also read and written by its task click listener and by
 * the observers and timers it creates.
 */
public final class RankingFragment extends BaseTabFragment {
    public static final String TAG = RankingFragment.class.getSimpleName();
    public RankingListViewModel rankingListViewModel;
    public AppBarLayout appBar;
    public TaskListViewModel model;
    public RecyclerView rankingTitleRecycler;
    public RecyclerView rankingContentRecycler;
    public RankingTitleAdapter rankingTitleAdapter;
    public RankingContentAdapter rankingContentAdapter;
    public RankingBannerView rankingBannerView;
    public boolean pendingFlag;
    @Nullable
    public PaintingTaskBrief pendingTaskBrief;
    public LoadingView loadingView;
    public ActivityEventViewModel activityViewModel;
    public AppCompatTextView collapseTitleView;
    public ConstraintLayout collapseBar;
    public AppCompatImageView scrollToTopView;
    @Nullable
    public ConstraintLayout diamondAddContainer;
    @Nullable
    public AppCompatTextView diamondCountView;
    public DiamondViewModel diamondViewModel;
    public UnlockTaskViewModel unlockViewModel;
    public ViewGroup longClickContainer;
    public View notHighlightArea;
    public RankingHelper rankingHelper;
    @Nullable
    public CountDownTimer countDownTimer;
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet<>();
    @NotNull
    public List<UnlockTaskInfo> unlockTaskInfos = new ArrayList<>();
    public boolean secondaryFlag;
    @Nullable
    public Function1<? super Boolean, Unit> visibilityCallback;

    @NotNull
    public final RankingFragment$taskClickListener$1 taskClickListener;

    public RankingFragment() {
        new Handler();
        this.taskClickListener = new RankingFragment$taskClickListener$1(this);
    }

    /**
     * A null appBar means the view has not been built yet, so the call returns quietly. Past that
     * check, both lists are required. Both lists return to their first item and the app bar
     * expands, so the banner shows again.
     */
    @Override
    public void scrollToTop() {
        if (this.appBar == null) {
            return;
        }
        
        RecyclerView v = this.rankingTitleRecycler;
        if (v == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvRankingTitle");
            throw null;
        }
        
        v.scrollToPosition(0);
        
        RecyclerView w = this.rankingContentRecycler;
        if (w == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvRankingContent");
            throw null;
        }
        
        w.scrollToPosition(0);
        
        AppBarLayout appBar = this.appBar;
        if (appBar == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("appBar");
            throw null;
        }
        
        appBar.setExpanded(true);
    }

    /**
     * Maps the title adapter's selection to a ranking key, falling back to "". For example, with
     * items [A with key "daily", B with a null key], index 0 gives "daily", while index 1, index 5
     * (getOrNull yields null) or no selection all give "". Only a missing adapter throws.
     */
    public final String getCurrentRankingKey() {
        Object selectedItem = null;
        RankingTitleAdapter rankingTitleAdapter = this.rankingTitleAdapter;
        if (rankingTitleAdapter != null) {

            Number selected = rankingTitleAdapter.selectedIndex;
            if (selected != null) {
                selectedItem = CollectionsKt.getOrNull(rankingTitleAdapter.items, selected.intValue());
            }

            RankingItem rankingItem = (RankingItem)selectedItem;

            String key = "";
            if (rankingItem != null) {
                String defaultValue = rankingItem.getKey();
                if (defaultValue != null) {
                    key = defaultValue;
                }
            }

            return key;
        }

        KotlinIntrinsics.throwUninitializedPropertyAccessException("rankingTitleAdapter");
        throw null;
    }

    /**
     * A task whose id is in processingTaskIds is logged and skipped. With a non-null entry type,
     * the tag is passed through; with null, tag 0 and a null type are sent, as from
     * startTaskFromList. The entry is recorded before the activity check, so a detached fragment
     * still records it but opens nothing.
     */
    public void openTask(int taskTag, PaintingTaskBrief taskBrief, String enterType) {
        String id = taskBrief.getId();
        if (this.processingTaskIds.contains(id)) {
            LogUtils.logConcat("Task ", id, " is in processing.", TAG);
            return;
        }
        if (enterType != null) {
            TaskListViewModel model = this.model;
            if (model == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            model.enterTask(id, enterType, taskTag, false);
        } else {
            TaskListViewModel model = this.model;
            if (model == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            model.enterTask(id, null, 0, false);
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (taskBrief.isJigsaw()) {
            taskBrief.getJigsawIsLandscape();
            KotlinIntrinsics.checkNotNullParameter(id, "id");
            throw new RuntimeException("Should not be here");
        }
        // On the older flow, the intent carries the task id, the source "ranking" and the task's
        // theme and module fields.
        if (!FeatureFlags.useNewPaintingFlow()) {
            Intent intent = PaintingTaskActivity.Companion.createIntent(activity, id, "ranking", taskBrief.getThemeKey(), taskBrief.getThemeName(),
                    taskBrief.getThemeBrief(), taskBrief.getThemePreview(), taskBrief.getModuleKey(), null);

            RankingFragment.safeStartActivity(activity, intent);
            return;
        }

        String themeKey = taskBrief.getThemeKey();
        String themeName = taskBrief.getThemeName();
        String themeBrief = taskBrief.getThemeBrief();
        String themePreview = taskBrief.getThemePreview();
        String moduleKey = taskBrief.getModuleKey();
        KotlinIntrinsics.checkNotNullParameter(id, "id");
        KotlinIntrinsics.checkNotNullParameter(themeKey, "themeKey");
        KotlinIntrinsics.checkNotNullParameter(themeName, "themeName");
        KotlinIntrinsics.checkNotNullParameter(themeBrief, "themeBrief");
        KotlinIntrinsics.checkNotNullParameter(themePreview, "themePreview");
        KotlinIntrinsics.checkNotNullParameter(moduleKey, "moduleKey");
        throw new RuntimeException("Should not be here");
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space and receives no
     * touches.
     */
    public void setLoadingVisible(boolean visible) {
        LoadingView loadingView = this.loadingView;
        if (loadingView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ranking, container, false);
    }

    /**
     * Returns early when detached, leaving every view field unset, so later calls that need them
     * will throw.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity;

        KotlinIntrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        if (activity == null) {
            return;
        }

        View appBarView = view.findViewById(R.id.app_bar);
        KotlinIntrinsics.checkNotNullExpressionValue(appBarView, "view.findViewById(R.id.app_bar)");
        this.appBar = (AppBarLayout)appBarView;

        // Runs when the main thread's message queue goes idle, after this setup has finished.
        Looper.myQueue().addIdleHandler(new IdleTaskHandler(this, 1));
        View scrollToTopView = view.findViewById(R.id.iv_scroll_to_top);
        KotlinIntrinsics.checkNotNullExpressionValue(scrollToTopView, "view.findViewById(R.id.iv_scroll_to_top)");
        this.scrollToTopView = (AppCompatImageView)scrollToTopView;
        this.scrollToTopView.setOnClickListener(new FragmentClickListener(this, 10));

        // These lookups are not kept, but the not-null checks make a layout missing these ids fail
        // here instead of later.
        View rewardNotifyView = view.findViewById(R.id.reward_notify);
        KotlinIntrinsics.checkNotNullExpressionValue(rewardNotifyView, "view.findViewById(R.id.reward_notify)");
        RewardNotifyView rewardNotify = (RewardNotifyView)rewardNotifyView;
        View tvRewardDiamondCount = view.findViewById(R.id.tv_reward_diamond_count);
        KotlinIntrinsics.checkNotNullExpressionValue(tvRewardDiamondCount, "view.findViewById(R.id.tv_reward_diamond_count)");
        AppCompatTextView rewardDiamondCount = (AppCompatTextView)tvRewardDiamondCount;
        View clContainer = view.findViewById(R.id.cl_container);
        KotlinIntrinsics.checkNotNullExpressionValue(clContainer, "view.findViewById(R.id.cl_container)");
        CoordinatorLayout containerLayout = (CoordinatorLayout)clContainer;
        View clTopContainer = view.findViewById(R.id.cl_top_container);
        KotlinIntrinsics.checkNotNullExpressionValue(clTopContainer, "view.findViewById(R.id.cl_top_container)");
        ConstraintLayout topContainer = (ConstraintLayout)clTopContainer;
        View clCollapseBar = view.findViewById(R.id.cl_collapse_bar);
        KotlinIntrinsics.checkNotNullExpressionValue(clCollapseBar, "view.findViewById(R.id.cl_collapse_bar)");
        this.collapseBar = (ConstraintLayout)clCollapseBar;
        View tvCollapseTitle = view.findViewById(R.id.tv_collapse_title);
        KotlinIntrinsics.checkNotNullExpressionValue(tvCollapseTitle, "view.findViewById(R.id.tv_collapse_title)");
        this.collapseTitleView = (AppCompatTextView)tvCollapseTitle;
        View rvRankingTitle = view.findViewById(R.id.rv_ranking_title);
        KotlinIntrinsics.checkNotNullExpressionValue(rvRankingTitle, "view.findViewById(R.id.rv_ranking_title)");
        this.rankingTitleRecycler = (RecyclerView)rvRankingTitle;
        View rvRankingContent = view.findViewById(R.id.rv_ranking_content);
        KotlinIntrinsics.checkNotNullExpressionValue(rvRankingContent, "view.findViewById(R.id.rv_ranking_content)");
        this.rankingContentRecycler = (RecyclerView)rvRankingContent;
        View rankingBanner = view.findViewById(R.id.ranking_banner);
        KotlinIntrinsics.checkNotNullExpressionValue(rankingBanner, "view.findViewById(R.id.ranking_banner)");
        this.rankingBannerView = (RankingBannerView)rankingBanner;
        // The listener is attached before the adapter is set on its RecyclerView, so the first
        // bound rows already report clicks.
        this.rankingContentAdapter = new RankingContentAdapter(activity);
        this.rankingContentAdapter.taskClickListener = this.taskClickListener;
        this.rankingTitleAdapter = new RankingTitleAdapter(activity);

        // Click a ranking item
        this.rankingTitleAdapter.onItemClickListener = new RankingTitleAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(@NotNull RankingItem item, boolean needScrollTitleToItem) {
                RankingTitleAdapter titleAdapter = RankingFragment.this.rankingTitleAdapter;
                if (titleAdapter == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rankingTitleAdapter");
                    throw null;
                }
                int index = titleAdapter.items.indexOf(item);
                titleAdapter.selectedIndex = index < 0 ? 0 : index;
                titleAdapter.notifyDataSetChanged();

                RankingBannerView bannerView1 = RankingFragment.this.rankingBannerView;
                if (bannerView1 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rankingBannerView");
                    throw null;
                }

                String title = item.getName();
                if (title == null) {
                    title = "";
                }
                String comment = item.getComment();
                if (comment == null) {
                    comment = "";
                }
                String background = item.getBanner();
                if (background == null) {
                    background = "";
                }
                String nextUpdateTime = item.getUpdateTime();
                KotlinIntrinsics.checkNotNullParameter(nextUpdateTime, "nextUpdateTime");
                // The banner is cleared first so the previous ranking's text and image do not stay
                // visible while the new image loads; resource 0 removes the image.
                bannerView1.titleView.setText("");
                bannerView1.subtitleView.setText("");
                bannerView1.backgroundView.setImageResource(0);
                bannerView1.titleView.setText(title);
                bannerView1.subtitleView.setText(comment);

                // Glide refuses to start a load for a destroyed activity, so the image is loaded
                // only while the view's context is still valid.
                if (ContextUtils.isValidContext(bannerView1.backgroundView.getContext())) {
                    Glide.with(bannerView1.backgroundView).load(background)
                            .override(bannerView1.backgroundView.getWidth(), bannerView1.backgroundView.getHeight())
                            .transform(new BannerTransformation()).into(bannerView1.backgroundView);
                }

                // An empty update time hides both time views; a non-empty one shows them with the
                // text.
                if (TextUtils.isEmpty(nextUpdateTime)) {
                    bannerView1.timeView.setText(nextUpdateTime);
                    bannerView1.updateTimeView.setVisibility(View.GONE);
                    bannerView1.timeView.setVisibility(View.GONE);
                } else {
                    bannerView1.timeView.setText(nextUpdateTime);
                    bannerView1.updateTimeView.setVisibility(View.VISIBLE);
                    bannerView1.timeView.setVisibility(View.VISIBLE);
                }

                AppCompatTextView collapseTitle = RankingFragment.this.collapseTitleView;
                if (collapseTitle == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("tvCollapseTitle");
                    throw null;
                }

                String name = item.getName();
                if (name == null) {
                    name = "";
                }
                collapseTitle.setText(name);
                // A missing view model throws only after the banner and collapsed title have
                // already been updated.
                RankingListViewModel rankingListViewModel = RankingFragment.this.rankingListViewModel;
                if (rankingListViewModel != null) {
                    boolean markRead = false;
                    String key = item.getKey();
                    if (key == null) {
                        key = "";
                    }

                    // The ranking is updated with markRead false before the content list is
                    // replaced by that ranking's tasks; a keyless item uses "".
                    TaskRepository.Companion.updateRanking(key, markRead);
                    RankingFragment.this.rankingContentAdapter.setTasks(rankingListViewModel.getTasks(key));
                    Context appContext = Analytics.appContext;
                    Bundle param = new Bundle();
                    // The key comes from the selection set above, so it matches the clicked item
                    // unless the index fell back to 0.
                    param.putString("rankingName", RankingFragment.this.getCurrentRankingKey());
                    Unit unit = Unit.INSTANCE;
                    Analytics.Companion.logEvent(param, "Ranking_List_onCreate");
                    // When true, both lists reset to the top and the app bar expands.
                    if (needScrollTitleToItem) {
                        RankingFragment.this.scrollToTop();
                    }

                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("rankingListViewModel");
                    throw null;
                }
            }
        };

        RecyclerView recyclerView1 = this.rankingTitleRecycler;
        if (recyclerView1 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvRankingTitle");
            throw null;
        }
        // Both lists use vertical linear layouts.
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(RecyclerView.VERTICAL);
        recyclerView1.setLayoutManager(manager1);
        RankingTitleAdapter titleAdapter2 = this.rankingTitleAdapter;
        if (titleAdapter2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rankingTitleAdapter");
            throw null;
        }
        recyclerView1.setAdapter(titleAdapter2);

        RecyclerView recyclerView2 = this.rankingContentRecycler;
        if (recyclerView2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvRankingContent");
            throw null;
        }
        LinearLayoutManager manager2 = new LinearLayoutManager(activity);
        manager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView2.setLayoutManager(manager2);
        RankingContentAdapter content2 = this.rankingContentAdapter;
        if (content2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rankingContentAdapter");
            throw null;
        }
        recyclerView2.setAdapter(content2);

        // Find DiamondAddContainer
        this.diamondAddContainer = (ConstraintLayout) view.findViewById(R.id.cl_diamond_add_container);
        ConstraintLayout diamondContainer = this.diamondAddContainer;
        if (diamondContainer != null) {
            diamondContainer.setOnClickListener(new ActivityButtonClickListener(activity, 1));
        }

        // Hide the diamond entry when it is disabled
        if (!AppConfig.diamondEnabled) {
            diamondContainer = this.diamondAddContainer;
            if (diamondContainer != null) {
                diamondContainer.setVisibility(View.GONE);
            }
        }

        // Get DiamondCountView
        this.diamondCountView = (AppCompatTextView) view.findViewById(R.id.tv_diamond_count);

        // Get LoadingView
        View found = view.findViewById(R.id.loading_view);
        KotlinIntrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.loading_view)");
        this.loadingView = (LoadingView) found;

        // Get LongClickContainer
        found = view.findViewById(R.id.long_click_container);
        KotlinIntrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.long_click_container)");
        this.longClickContainer = (ViewGroup)found;

        // Get NotHighlightArea
        found = view.findViewById(R.id.not_highlight_area);
        KotlinIntrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.not_highlight_area)");
        this.notHighlightArea = found;

        // Get parent Activity
        activity = this.getActivity();
        if (activity != null) {
            Application myApplication = activity.getApplication();
            KotlinIntrinsics.checkNotNullExpressionValue(myApplication, "parentActivity.application");
            // Read before any ranking list has been observed here, so it is "" unless the new
            // title adapter already has a selected item with a key.
            String ranking = this.getCurrentRankingKey();
            String fromPage = "ranking";
            TaskListViewModelFactory factory = new TaskListViewModelFactory(myApplication, ranking, fromPage, false);
            // Scoped to this fragment; the factory, and with it this ranking key, is used only
            // when no instance is stored yet, so a retained model keeps its first key.
            this.model = new ViewModelProvider(this, factory).get(TaskListViewModel.class);
            Application application = activity.getApplication();
            KotlinIntrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
            RankingListViewModelFactory factory2 = new RankingListViewModelFactory(application);
            RankingListViewModel viewModel1 = new ViewModelProvider(this, factory2).get(RankingListViewModel.class);
            this.rankingListViewModel = viewModel1;

            // Show ranking list
            ((MutableLiveData) viewModel1.rankingList.getValue()).observe(this.getViewLifecycleOwner(), new RankingListObserver(this, 0));
            RankingListViewModel listViewModel = this.rankingListViewModel;
            if (listViewModel == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("rankingListViewModel");
                throw null;
            }

            // Show ranking content
            ((MutableLiveData) listViewModel.rankingContent.getValue()).observe(this.getViewLifecycleOwner(), new IndexedObserver(this, 9));
            // Scoped to the activity, so reward events are shared with other fragments of the same
            // activity.
            new ViewModelProvider(activity).get(RewardEventViewModel.class).rewardEvent
                    .observe(this.getViewLifecycleOwner(), new DispatchObserver(this, 10));
            Application diamondApplication = activity.getApplication();
            KotlinIntrinsics.checkNotNullExpressionValue(diamondApplication, "parentActivity.application");
            DiamondViewModelFactory diamondFactory = new DiamondViewModelFactory(diamondApplication);
            this.diamondViewModel = new ViewModelProvider(this, diamondFactory).get(DiamondViewModel.class);
            this.diamondViewModel.diamondCount.observe(this.getViewLifecycleOwner(), new SwitchObserver(this, 9));
            Application unlockApplication = activity.getApplication();
            KotlinIntrinsics.checkNotNullExpressionValue(unlockApplication, "parentActivity.application");
            ViewModelProvider.AndroidViewModelFactory unlockFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(unlockApplication);
            this.unlockViewModel = new ViewModelProvider(this, unlockFactory).get(UnlockTaskViewModel.class);
            Application auxApplication = activity.getApplication();
            KotlinIntrinsics.checkNotNullExpressionValue(auxApplication, "parentActivity.application");
            AdTicketViewModelFactory auxFactory = new AdTicketViewModelFactory(auxApplication);
            AdTicketViewModel auxViewModel = new ViewModelProvider(this, auxFactory).get(AdTicketViewModel.class);
            // Also activity-scoped, so events posted elsewhere in the activity reach this tab
            // while its view exists.
            this.activityViewModel = new ViewModelProvider(activity).get(ActivityEventViewModel.class);
            this.activityViewModel.getEvents().observe(this.getViewLifecycleOwner(), new ActivityEventObserver(this, activity));
        }

        // Each idle handler runs when the main queue next empties and stays registered only while
        // its queueIdle returns true.
        Looper.myQueue().addIdleHandler(new RankingIdleHandler(this));

        activity = this.getActivity();
        if (activity != null) {
            Looper.myQueue().addIdleHandler(new ActivityIdleHandler(1, this, activity));
        }

        // Track Screen
        Context appContext = Analytics.appContext;
        // Logged each time the view is created, not once per fragment instance.
        Analytics.Companion.logSimpleEvent("Ranking_onCreate");
    }

    /**
     * A null intent is ignored. The intent is passed to detectAdClick before the activity starts.
     * Callers pass an Activity, so no new-task flag is needed.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }


}
