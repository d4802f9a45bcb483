/*
 * Shows one event module's task list and hosts the flows that open, unlock and finish its tasks.
 * onCreate needs the theme id extra; with it, it builds the list adapter from Launcher's intent
 * extras, creates the task, billing and ad ticket view models and attaches observers.
 * EventTaskListener handles list events and calls back into openTask, setLoadingAdVisibility and
 * the public fields. Shared state sits in those fields: processingTaskIds blocks busy tasks,
 * pendingTaskId waits for the premium screen's result, pendingFinishData waits for the next
 * onResume, and countDownTimer holds the current ad wait.
 */
package com.norsalix.art.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ActivityUtils;
import com.ixvonix.lib.AdPromptHelper;
import com.ixvonix.lib.AdTicketStateObserver;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BillingViewModelFactory;
import com.ixvonix.lib.ClickListener;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.EventGroupListAdapter;
import com.ixvonix.lib.EventTaskModel;
import com.ixvonix.lib.EventTaskModelFactory;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.ModuleStateObserver;
import com.ixvonix.lib.ProcessingTaskViewModel;
import com.ixvonix.lib.PaintingTaskIntents;
import com.ixvonix.lib.RefreshListener;
import com.ixvonix.lib.SpaceItemDecoration;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.LinkedHashSet;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ModuleEventDetailActivity extends BaseActivity {
    /**
     * Fixed at 0 by the static block.
     */
    public static final int initialPosition;
    public LoadingView loadingAdView;
    @Nullable
    public BillingViewModel billingViewModel;
    public SwipeRefreshLayout swipeLayout;
    public RecyclerView rvTaskList;
    public LoadingView loadingView;
    public View emptyView;
    public EventTaskModel taskModel;
    public EventGroupListAdapter eventGroupListAdapter;
    /**
     * When true, each onResume refreshes the task model.
     */
    public boolean needsRefresh;
    public AdTicketViewModel adTicketViewModel;
    /**
     * True between onResume and onPause.
     */
    public boolean isResumed;
    @Nullable
    public String pendingTaskId;
    @Nullable
    public Triple<String, String, Integer> pendingFinishData;
    @Nullable
    public ImageView visibleBitmapView;
    @Nullable
    public View notHighlightArea;
    public boolean pendingFlag;
    @NotNull
    public final EventTaskListener eventTaskListener = new EventTaskListener(this);
    @Nullable
    public CountDownTimer countDownTimer;
    @NotNull
    public String groupName = "";
    @NotNull
    public TaskCardListener taskClickListener = new TaskCardListener(this);
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet<>();

    /**
     * Opens the painting screen for a task. The processing check comes first, so a busy task is
     * neither started in the model nor launched. This path needs the new painting flow off: with
     * it on, the task is started in the model and then a RuntimeException is thrown.
     */
    public final void openTask(@NotNull String taskId) {
        KotlinIntrinsics.checkNotNullParameter(taskId, "taskId");
        if (this.processingTaskIds.contains(taskId)) {
            LogUtils.debug("Task ", taskId, " is in processing.", "ModuleEventDetailActivity");
            return;
        }
        EventTaskModel eventTaskModel = this.taskModel;
        if (eventTaskModel == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        EventTaskModel.startTask(eventTaskModel, taskId);

        if (FeatureFlags.useNewPaintingFlow()) {
            throw new RuntimeException("Should not be here");
        }
        // The painting intent carries module_detail as its source.
        startActivityWithSafeDk(this, PaintingTaskIntents.createIntent(this, taskId, "module_detail"));
    }

    /**
     * Static so the listener and the ad timers can toggle the ad loading overlay. True gives
     * VISIBLE, false gives GONE, and the call throws if onCreate never assigned the view.
     */
    public static final void setLoadingAdVisibility(ModuleEventDetailActivity activity, boolean isVisible) {
        View loadingAdView = activity.loadingAdView;
        if (loadingAdView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingAdView");
            throw null;
        }
        loadingAdView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches to the loaded state: list VISIBLE (0), loading and empty views GONE (8), refresh
     * spinner stopped. Swipe to refresh stays enabled only when canScroll is true.
     */
    public final void showTaskList(boolean canScroll) {
        View rvTaskList = this.rvTaskList;
        if (rvTaskList == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        rvTaskList.setVisibility(0);
        View loadingView2 = this.loadingView;
        if (loadingView2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        loadingView2.setVisibility(8);
        View emptyView = this.emptyView;
        if (emptyView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("emptyView");
            throw null;
        }
        emptyView.setVisibility(8);
        SwipeRefreshLayout swipeRefreshLayout = this.swipeLayout;
        if (swipeRefreshLayout == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        swipeRefreshLayout.setRefreshing(false);
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeLayout;
        if (swipeRefreshLayout2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        swipeRefreshLayout2.setEnabled(canScroll);
    }

    /**
     * Resumes the open that onGoPremium postponed. Only RESULT_OK (-1) for request code 104, the
     * code UnlockDialogCallback uses, triggers it. The pending id is cleared before openTask, so a
     * second result cannot reopen the task; any other result leaves pendingTaskId set.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 104) {
            String taskId = this.pendingTaskId;
            if (taskId == null) {
                return;
            }
            this.pendingTaskId = null;
            openTask(taskId);
        }
    }

    /**
     * Builds the screen in a fixed order: list and adapter first, then the view models and
     * observers, then the remaining views and the background.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        String themeId = getIntent().getStringExtra("extra_module_theme_id");
        // Without the theme id, the method returns before setContentView, so every view and model
        // field stays unassigned and any later access through those checks throws.
        if (themeId == null) {
            return;
        }

        setContentView(R.layout.activity_module_event_detail);
        View taskListView = findViewById(R.id.task_list);
        KotlinIntrinsics.checkNotNullExpressionValue(taskListView, "findViewById(R.id.task_list)");
        this.rvTaskList = (RecyclerView) taskListView;
        EventGroupListAdapter eventAdapter = new EventGroupListAdapter(this);
        EventTaskListener eventTaskListener2 = this.eventTaskListener;
        KotlinIntrinsics.checkNotNullParameter(eventTaskListener2, "listener");
        eventAdapter.listener = eventTaskListener2;
        // The header prefers the animated image extra and falls back to the static one; both may
        // be null.
        String headerImageUrl = getIntent().getStringExtra("extra_header_gif");
        if (headerImageUrl == null) {
            headerImageUrl = getIntent().getStringExtra("extra_header_image");
        }

        eventAdapter.headerImageUrl = headerImageUrl;
        String partTextColor = getIntent().getStringExtra("extra_part_text_color");
        String partBackgroundColor = getIntent().getStringExtra("extra_part_bg_color");
        String titleTextColor = getIntent().getStringExtra("extra_title_text_color");
        String subtitleTextColor = getIntent().getStringExtra("extra_subtitle_text_color");
        eventAdapter.partTextColor = partTextColor;
        eventAdapter.partBackgroundColor = partBackgroundColor;
        eventAdapter.titleTextColor = titleTextColor;
        eventAdapter.subtitleTextColor = subtitleTextColor;
        String footerImageUrl = getIntent().getStringExtra("extra_footer_image");
        String giftImageUrl = getIntent().getStringExtra("extra_gift_image");
        eventAdapter.footerImageUrl = footerImageUrl;
        eventAdapter.giftImageUrl = giftImageUrl;
        this.eventGroupListAdapter = eventAdapter;
        // A one-span grid in vertical orientation (1), so cards sit in a single column.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(1);
        RecyclerView rvTaskList2 = this.rvTaskList;
        if (rvTaskList2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        rvTaskList2.setLayoutManager(layoutManager);
        RecyclerView rvTaskList3 = this.rvTaskList;
        if (rvTaskList3 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        EventGroupListAdapter eventAdapter2 = this.eventGroupListAdapter;
        if (eventAdapter2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("eventGroupListAdapter");
            throw null;
        }
        rvTaskList3.setAdapter(eventAdapter2);
        RecyclerView rvTaskList4 = this.rvTaskList;
        if (rvTaskList4 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        // Overscroll mode 2 is OVER_SCROLL_NEVER, so the list shows no edge glow.
        rvTaskList4.setOverScrollMode(2);
        RecyclerView rvTaskList5 = this.rvTaskList;
        if (rvTaskList5 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        rvTaskList5.addItemDecoration(new SpaceItemDecoration());
        Application application = getApplication();
        KotlinIntrinsics.checkNotNullExpressionValue(application, "application");
        // The model factory is keyed by the theme id from the intent, and refresh is requested
        // before the list observer is attached.
        EventTaskModelFactory taskModelFactory = new EventTaskModelFactory(application, themeId);
        this.taskModel = new ViewModelProvider(this, taskModelFactory).get(EventTaskModel.class);
        this.taskModel.refresh();
        EventTaskModel eventTaskModel3 = this.taskModel;
        if (eventTaskModel3 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        ((MutableLiveData) eventTaskModel3.taskListLiveData.getValue()).observe(this, new ModuleStateObserver(this, 2));
        Application application2 = getApplication();
        KotlinIntrinsics.checkNotNullExpressionValue(application2, "application");
        BillingViewModelFactory billingViewModelFactory = new BillingViewModelFactory(application2);
        this.billingViewModel = new ViewModelProvider(this, billingViewModelFactory).get(BillingViewModel.class);
        // purchaseLiveData may be null, and then no counts reach the adapter; the observer is tied
        // to this activity's lifecycle.
        LiveData liveData = this.billingViewModel.purchaseLiveData;
        if (liveData != null) {
            ItemCountUpdater itemCountUpdater = new ItemCountUpdater(this);
            liveData.observe(this, new ObserverAdapter(itemCountUpdater));
        }
        Application application3 = getApplication();
        KotlinIntrinsics.checkNotNullExpressionValue(application3, "application");
        AdTicketViewModelFactory adTicketViewModelFactory = new AdTicketViewModelFactory(application3);
        this.adTicketViewModel = new ViewModelProvider(this, adTicketViewModelFactory).get(AdTicketViewModel.class);
        // The processing-task model comes from the default factory and is used here only for its
        // stream of task ids.
        new ViewModelProvider(this).get(ProcessingTaskViewModel.class).getTaskIds().observe(this, new AdTicketStateObserver(this, 3));

        View backButton = findViewById(R.id.iv_back);
        KotlinIntrinsics.checkNotNullExpressionValue(backButton, "findViewById(R.id.iv_back)");
        ((AppCompatImageView) backButton).setOnClickListener(new ClickListener(this, 8));
        View loading = findViewById(R.id.loading);
        KotlinIntrinsics.checkNotNullExpressionValue(loading, "findViewById(R.id.loading)");
        this.loadingView = (LoadingView) loading;
        View empty = findViewById(R.id.empty);
        KotlinIntrinsics.checkNotNullExpressionValue(empty, "findViewById(R.id.empty)");
        this.emptyView = empty;
        View loadingAd = findViewById(R.id.loading_ad);
        KotlinIntrinsics.checkNotNullExpressionValue(loadingAd, "findViewById(R.id.loading_ad)");
        this.loadingAdView = (LoadingView) loadingAd;
        // Both views are looked up without null checks because the highlight code skips them when
        // missing.
        this.visibleBitmapView = (ImageView) findViewById(R.id.iv_visible_bitmap);
        this.notHighlightArea = findViewById(R.id.not_highlight_area);
        View collectView = findViewById(R.id.collect_view);
        KotlinIntrinsics.checkNotNullExpressionValue(collectView, "findViewById(R.id.collect_view)");
        ItemClickCollectView itemClickCollectView = (ItemClickCollectView) collectView;
        View refreshLayout = findViewById(R.id.refresh_layout);
        KotlinIntrinsics.checkNotNullExpressionValue(refreshLayout, "findViewById(R.id.refresh_layout)");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) refreshLayout;
        this.swipeLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 9));
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeLayout;
        if (swipeRefreshLayout2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        swipeRefreshLayout2.setColorSchemeColors(getResources().getColor(com.ironsource.sdk.mediation.R.color.colorAccent));
        String backgroundImageUrl = getIntent().getStringExtra("extra_background_image");
        // The background loads only when the extra exists and the activity is alive, and the
        // bitmap then becomes the swipe layout's background. onLoadCleared does nothing, so the
        // last background stays set.
        if (backgroundImageUrl != null && ActivityUtils.isActivityAlive(this)) {
            Glide.with((FragmentActivity) this).asBitmap().load(backgroundImageUrl).into(new CustomTarget() {
                @Override
                public final void onResourceReady(Object bitmap, Transition biTransition) {
                    Bitmap bitmap2 = (Bitmap) bitmap;
                    KotlinIntrinsics.checkNotNullParameter(bitmap2, "bitmap");
                    View swipeLayoutView = ModuleEventDetailActivity.this.swipeLayout;
                    if (swipeLayoutView == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                        throw null;
                    }
                    swipeLayoutView.setBackground(new BitmapDrawable(ModuleEventDetailActivity.this.getResources(), bitmap2));
                }

                @Override
                public final void onLoadCleared(@Nullable Drawable drawable) {
                }
            });
        }
        // This is the same remote-config test under which onTaskClick checks the continue rewarded
        // video; the continue prompt is started here, when the screen is created.
        if (FirebaseRemoteConfigManager.ManagerProvider.getInstanceWithContext(this).isUsersEnableUnlockAdRewardTest()) {
            AdPromptHelper.showPrompt(this, "continue", false, 12);
        }
    }

    /**
     * Cancels the pending ad wait timer so it cannot fire after the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    /**
     * On every resume, first refreshes the model if flagged, then launches the finish screen if
     * one is pending.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;
        if (this.needsRefresh) {
            EventTaskModel eventTaskModel = this.taskModel;
            if (eventTaskModel == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            eventTaskModel.refresh();
        }
        Triple<String, String, Integer> pending = this.pendingFinishData;
        if (pending != null) {
            String moduleId = pending.getFirst();
            String subtitle = pending.getSecond();
            int diamondCount = pending.getThird().intValue();
            String groupName2 = this.groupName;
            KotlinIntrinsics.checkNotNullParameter(moduleId, "moduleId");
            KotlinIntrinsics.checkNotNullParameter(subtitle, "subtitle");
            KotlinIntrinsics.checkNotNullParameter(groupName2, "groupName");
            // FLAG_ACTIVITY_NO_ANIMATION (65536) opens the finish screen without a transition. The
            // pending data and group name are cleared after starting, so the screen launches only
            // once.
            Intent intent = new Intent(this, ModuleEventFinishActivity.class).putExtra("extra_module_theme_id", moduleId)
                    .putExtra("extra_subtitle", subtitle).putExtra("extra_diamond_count", diamondCount)
                    .putExtra("extra_group_name", groupName2).addFlags(65536);
            KotlinIntrinsics.checkNotNullExpressionValue(intent, "Intent(context, ModuleEv\u2026AG_ACTIVITY_NO_ANIMATION)");
            startActivityWithSafeDk(this, intent);
            this.pendingFinishData = null;
            this.groupName = "";
        }
    }

    /**
     * Returns without starting anything on a null intent; otherwise reports the intent to
     * BrandSafetyUtils and then starts it.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Every touch is reported to DetectTouchUtils before normal dispatch, and the default result
     * is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }

    static {
        initialPosition = 0;
    }

    /**
     * Builds the intent that onCreate reads. The module key goes in extra_module_id, and the
     * task's own id becomes extra_module_theme_id, the extra without which onCreate stops early.
     * Pictures 1 to 4 and colors 1 to 4 fill the header, background, footer, gift and text color
     * extras.
     */
    public static final class Launcher {
        @NotNull
        public static Intent newIntent(@NotNull FragmentActivity context, @NotNull String moduleKey, @NotNull PaintingTaskBrief task) {
            KotlinIntrinsics.checkNotNullParameter(context, "context");
            KotlinIntrinsics.checkNotNullParameter(moduleKey, "moduleKey");
            KotlinIntrinsics.checkNotNullParameter(task, "task");
            Intent intent = new Intent(context, ModuleEventDetailActivity.class);
            intent.putExtra("extra_module_id", moduleKey);
            intent.putExtra("extra_module_title", task.getTitle());
            intent.putExtra("extra_module_theme_id", task.getId());
            intent.putExtra("extra_header_image", task.getPic1());
            intent.putExtra("extra_header_gif", task.getPic1Gif());
            intent.putExtra("extra_background_image", task.getPic2());
            intent.putExtra("extra_footer_image", task.getPic3());
            intent.putExtra("extra_gift_image", task.getPic4());
            intent.putExtra("extra_part_text_color", task.getColorNum1());
            intent.putExtra("extra_part_bg_color", task.getColorNum2());
            intent.putExtra("extra_title_text_color", task.getColorNum3());
            intent.putExtra("extra_subtitle_text_color", task.getColorNum4());
            return intent;
        }
    }

    /**
     * Watches the event detail's card guide: when the guide is destroyed, however it was dismissed,
     * the highlight is cleared (list touches back, overlay hidden) so the screen is not left dimmed.
     */
    public static final class GuideClosedObserver implements DefaultLifecycleObserver {
        private final ModuleEventDetailActivity activity;
        private final EventTaskListener listener;

        public GuideClosedObserver(ModuleEventDetailActivity activity, EventTaskListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void onDestroy(@NotNull LifecycleOwner owner) {
            // onHighlightChanged needs a view to measure, so with no overlay view nothing is
            // cleared.
            if (activity.visibleBitmapView != null) {
                listener.onHighlightChanged(activity.visibleBitmapView, false);
            }
        }
    }
}
