/*
 * Shows the painting tasks of one daily card in a two-column grid and decides what a tap on a task
 * does. onCreate reads the card key, tag, title and description from the intent, then builds the
 * adapter, the view models and the swipe-to-refresh layout. CollectStatusCallback writes loaded
 * collect flags into the adapter and calls refreshEmptyState, which switches between the list, the
 * empty view and the refresh gesture. Taps go through taskClickListener, which picks a detail
 * dialog, a promotion screen, an unlock ad, a watch-ad dialog or openPaintingTask. An unlock ad
 * that is not loaded yet starts unlockTimer and the loading overlay, and onDestroy cancels that
 * timer.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ActivityUtils;
import com.ixvonix.lib.AdState;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.GlobalFlags;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.CommonViewModel;
import com.ixvonix.lib.DailyDetailViewModel;
import com.ixvonix.lib.DailyDetailViewModelFactory;
import com.ixvonix.lib.DailyTaskAdapter;
import com.ixvonix.lib.DelayedTask;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.ModelObserver;
import com.ixvonix.lib.NativeAdManager;
import com.ixvonix.lib.PaintingRecordManager;
import com.ixvonix.lib.PaintingStateViewModel;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.ixvonix.lib.RefreshListener;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.SharedPrefsExt;
import com.ixvonix.lib.StateObserver;
import com.ixvonix.lib.SubscribeClickListener;
import com.ixvonix.lib.SyncManager;
import com.ixvonix.lib.UnlockAdLocations;
import com.ixvonix.lib.WatchAdState;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.activity.fragment.TaskGuideHelper;
import com.norsalix.art.activity.fragment.WatchAdDialog;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyDetailActivity extends BaseActivity {

    public static final int DEFAULT_CODE;

    /**
     * Key of the string set of task ids recorded as having shown the enter ad; isShownEnterAd
     * reads it and saveShownEnterAd adds to it.
     */
    private static final String PREF_TASK_ID_SET_SHOWN_ENTER_AD = "prefTaskIdSetShownEnterAd";

    public ViewGroup longClickContainer;

    /**
     * Passed to the guide highlighter together with taskList and longClickContainer; it may be
     * null if the layout lookup finds no such view.
     */
    @Nullable
    public View notHighlightArea;

    public DailyTaskAdapter paintingTaskAdapter;
    public DailyDetailViewModel model;

    public RecyclerView taskList;
    public View emptyView;
    public LoadingView loadingView;

    public CommonViewModel viewModel;

    public AppCompatTextView tvTitle;

    public ItemClickCollectView collectAnimation;

    public SwipeRefreshLayout swipeLayout;

    /**
     * Ids of tasks being processed. A tap on a Done task, or a call to openPaintingTask, for an id
     * in this set only logs. The LinkedHashSet keeps insertion order and drops duplicates.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();

    /**
     * Card key from EXTRA_DAILY_KEY, or the literal "Null" when the extra is missing; sent as
     * cardName with the click and onCreate analytics events.
     */
    @NotNull
    public String dailyKey = "";

    /**
     * Card tag from EXTRA_DAILY_TAG, 1 by default. Values 1 to 4 pick the title color, and 3 sends
     * taps on unfinished tasks to the promotion screen while ads are on and the user isn't
     * subscribed.
     */
    public int dailyTag = 1;

    /**
     * Countdown started while an unlock ad loads; each new load replaces the reference, and
     * onDestroy cancels it.
     */
    @Nullable
    public CountDownTimer unlockTimer;
    public LoadingView loadingAdView;

    @NotNull
    public final DailyTaskAdapter.TaskClickListener taskClickListener = new DailyTaskAdapter.TaskClickListener() {
        @Override
        public void onTaskClick(int pos, @NotNull final PaintingTaskBrief task) {
            // A finished task opens the detail dialog instead of the painting screen, unless its
            // id is still processing.
            if (task.getExecuteStatus() == ExecuteStatus.Done) {
                final String taskId = task.getId();
                if (processingTaskIds.contains(taskId)) {
                    LogUtils.logJoined("Task ", taskId, " is in processing.", "DailyDetailActivity");
                } else {
                    // Not cancelable, so back presses and outside touches don't dismiss the
                    // dialog.
                    TaskDetailDialog dialog = TaskDetailDialog.Companion.newInstance(taskId, null, 6);
                    dialog.setCancelable(false);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    dialog.show(fragmentManager, "task_detail_dialog");
                }
            } else {
                // A Halloween task the user has bought skips all ad handling and opens directly
                // (the else branch below); every other unfinished task goes through the checks.
                if (!task.isCertainTask("Halloween") || !mBillingViewModel.hasPurchased()) {
                    // On tag 3 cards, non-subscribers go to the promotion screen while ads are
                    // enabled.
                    if (dailyTag == 3 && AdState.adEnabled && !AppConfig.isSubscribed) {
                        Intent intent = ChristmasPromotionActivity.IntentFactory.createIntent(DailyDetailActivity.this, false, null, null, null, 120);
                        safeStartActivity(DailyDetailActivity.this, intent);
                    } else {
                        // With GlobalFlags.recordEnterAdAlways off, isShownEnterAd(id, false)
                        // always returns false, so every task reaches the ad checks. With it on, a
                        // task already in the stored set opens without an ad.
                        if (AdState.adEnabled && !isShownEnterAd(task.getId(), false)) {
                            // If no special-card reward ad is available, the task opens without an
                            // ad.
                            if (RewardAdManager.isAdAvailable(DailyDetailActivity.this, "ad_special_card", true)) {
                                // In the reward-unlock test, a task already in the stored set
                                // shows the "continue" ad, or opens directly when that ad isn't
                                // ready; onCreate preloads it for this case.
                                if (FirebaseRemoteConfigManager.Companion.getInstanceWithContext(DailyDetailActivity.this).isUsersEnableUnlockAdRewardTest()
                                        && isShownEnterAd(task.getId(), true)) {
                                    if (RewardAdManager.isReady("continue")) {
                                        RewardAdManager.show(new ContinueAdCallback(DailyDetailActivity.this, task), "continue", false);
                                    } else {
                                        openPaintingTask(task.getId());
                                    }
                                } else {
                                    // The ad plays straight away only when all three hold: no
                                    // watch-ad dialog is required, the unlock ad is ready through
                                    // whichever loader AdManager picks for "unlock", and the user
                                    // holds no ad ticket. Otherwise the dialog below asks first.
                                    if (!WatchAdDialog.Companion.isDialogRequired(DailyDetailActivity.this)
                                            && (AdManager.useRewardLoader("unlock") ? RewardAdManager.isReady("unlock")
                                                    : AdManager.isAdReady(DailyDetailActivity.this, PaintingTaskListFragment.unlockAdLocations))
                                            && !adTicketViewModel.hasTicket()) {
                                        Activity activity = DailyDetailActivity.this;
                                        String id = task.getId();
                                        Application application = activity.getApplication();
                                        // The unlock request is recorded before any ad shows, in
                                        // this branch and in the dialog branch.
                                        PaintingRecordManager.Companion.recordUnlockRequest(application, id);
                                        if (AdManager.useRewardLoader("unlock")) {
                                            showRewardUnlock(DailyDetailActivity.this, task.getId());
                                        } else {
                                            showAdmobUnlock(DailyDetailActivity.this, task.getId());
                                        }
                                    } else {
                                        Activity activity = DailyDetailActivity.this;
                                        String id = task.getId();
                                        Application application = activity.getApplication();
                                        PaintingRecordManager.Companion.recordUnlockRequest(application, id);
                                        FragmentManager fragmentManager = getSupportFragmentManager();
                                        WatchAdDialog dialog = WatchAdDialog.Companion.newInstance("unlock_pics");
                                        dialog.callback = new DailyUnlockDialogCallback(DailyDetailActivity.this, this, task, fragmentManager);
                                        dialog.show(fragmentManager, "watch_ad_to_unlock");
                                    }
                                }
                            } else {
                                openPaintingTask(task.getId());
                            }
                        } else {
                            openPaintingTask(task.getId());
                        }
                    }
                } else {
                    openPaintingTask(task.getId());
                }
            }
            // Runs after every branch, including the processing and dialog cases, so each tap logs
            // the card click, an image click from "daily" and the image id.
            final Bundle bundle = new Bundle();
            bundle.putString("cardName", dailyKey);
            bundle.putString("imageName", task.getId());
            Analytics.Companion.logBundleEvent(bundle, "Daily_SubPageImage_onClick");
            final Bundle bundle1 = new Bundle();
            bundle1.putString("from", "daily");
            Analytics.Companion.logBundleEvent(bundle1, "Image_onClick");
            Analytics.Companion.logImageClick(task.getId());
        }

        @Override
        public void onHighlightChanged(boolean enable, @Nullable View v, @Nullable View anchor) {
            // Delegates to the guide helper, which also receives taskList, notHighlightArea and
            // longClickContainer.
            TaskGuideHelper.GuideHighlighter.highlight(enable, v, anchor, taskList, notHighlightArea, longClickContainer);
        }

        @Override
        public void onCollectAnimate(float x, float y) {
            // Sizes a 52dp square, centers it on the tap point and shifts it right and down by
            // 13dp. At density 2 the size is 104 px, and a tap at x=200 gives 200 - 52 + 26 = 174.
            int size = (int) DisplayUtils.dpToPx(52.0F);
            collectAnimation.setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
            collectAnimation.setX(x - size / 2 + (int) DisplayUtils.dpToPx(13.0F));
            collectAnimation.setY(y - size / 2 + (int) DisplayUtils.dpToPx(13.0F));
            collectAnimation.setVisibility(View.VISIBLE);
            collectAnimation.resetAnimation();
            collectAnimation.playAnimation();
            // DelayedTask with code 24 is posted 500 ms later on the Looper of the calling thread.
            new Handler().postDelayed(new DelayedTask(DailyDetailActivity.this, 24), 500);
        }

        @Override
        public void onShowGuide(@NotNull int[] location, @NotNull final PaintingTaskBrief task, final int deltaX, final boolean isSelf, @NotNull final Bitmap bitmap, final boolean forceShow) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            // The guide dialog reuses taskClickListener, so tapping the highlighted task behaves
            // like a tap in the list.
            TaskGuideHelper dialog = TaskGuideHelper.GuideHighlighter.newInstance(forceShow);
            dialog.location = location;
            dialog.setTask(task, deltaX, isSelf);
            dialog.clickListener = DailyDetailActivity.this.taskClickListener;
            dialog.setBitmap(bitmap);
            // The highlight is switched off when the guide dialog is destroyed, however it was
            // closed.
            dialog.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    onHighlightChanged(false, null, null);
                }
            });
            dialog.show(fragmentManager, "");
        }

        @Override
        public void onTaskUnbound(int pos, @NotNull PaintingTaskBrief task) {
        }

        @Override
        public void onTaskRecorded(@NotNull PaintingTaskBrief task, boolean v) {
            // Pending records are flushed on each call; an open is recorded only when v is true,
            // with this card's key and tag.
            PaintingRecordManager.Companion.flush();
            if (v) {
                PaintingRecordManager.Companion.recordOpen(task.getId(), model.key, false, model.tag, false);
            }
        }

        @Override
        public void onPageStart() {
        }

        @Override
        public void onPageEnd() {
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onScrollStart() {
        }

        @Override
        public void onScrollEnd() {
        }

        public boolean isShownEnterAd(@NotNull String taskId, boolean isRewardAdToUnlock) {
            // Unless recordEnterAdAlways is on, only the reward-unlock mode consults the stored
            // set; plain mode returns false.
            if (!GlobalFlags.recordEnterAdAlways && !isRewardAdToUnlock) {
                return false;
            }
            Context context = DailyDetailActivity.this;
            Context applicationContext = context.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("misc_prefs", 0);
            // Reads the set from the "misc_prefs" file and treats a missing key as an empty set;
            // the HashSet copy serves only the contains check.
            Set<String> taskIdSet = SharedPrefsExt.getStringSetOrEmpty(sharedPreferences, PREF_TASK_ID_SET_SHOWN_ENTER_AD);
            return new HashSet<>(taskIdSet).contains(taskId);
        }

        public void saveShownEnterAd(@NotNull String taskId, boolean isRewardAdToUnlock) {
            // Records the id when recordEnterAdAlways is on, in reward-unlock mode, or when the
            // reward-unlock test is enabled. Adding an id that is already present leaves the set
            // unchanged, and each save requests a shared-preference sync.
            if (GlobalFlags.recordEnterAdAlways || isRewardAdToUnlock || FirebaseRemoteConfigManager.Companion.getInstanceWithContext(DailyDetailActivity.this).isUsersEnableUnlockAdRewardTest()) {
                DailyDetailActivity thisActivity = DailyDetailActivity.this;
                Set<String> taskIdSet = PrefUtils.getStringSet(thisActivity, PREF_TASK_ID_SET_SHOWN_ENTER_AD);
                taskIdSet.add(taskId);
                PrefUtils.putStringSet(thisActivity, PREF_TASK_ID_SET_SHOWN_ENTER_AD, taskIdSet);
                SyncManager.requestSync(thisActivity, "type_shared_preference");
            }
        }

        // Shows the rewarded "unlock" ad with a RewardUnlockCallback for taskId and loads the ad
        // first when needed.
        public void showRewardUnlock(@NotNull final DailyDetailActivity activity, @NotNull final String taskId) {
            final WatchAdState watchAd = new WatchAdState();
            final RewardUnlockCallback callback = new RewardUnlockCallback(DailyDetailActivity.this, watchAd, taskId, this);
            // When an ad is ready, the callback is attached and the video shows, without
            // showing a loading overlay.
            if (RewardAdManager.isReady("unlock")) {
                RewardAdManager.setListener(callback, "unlock");
                RewardAdManager.show("unlock");
                Analytics.Companion.logEvent("RewardVideo_SpecialCard_show");
            } else {
                // When the ad isn't ready, the method starts a load, attaches the same callback
                // and shows the loading overlay. RewardLoadTimer gets an interval of 7000 / 10 =
                // 700 ms.
                RewardAdManager.load(activity, "unlock");
                RewardAdManager.setListener(callback, "unlock");
                long millisInFuture = 7000;
                long interval = millisInFuture / 10;
                // Stored in unlockTimer so onDestroy can cancel it.
                unlockTimer = new RewardLoadTimer(DailyDetailActivity.this, activity, interval);
                if (unlockTimer != null) {
                    unlockTimer.start();
                }
                setLoadingAdVisible(DailyDetailActivity.this, true);
            }
        }

        // Follows the same flow as showRewardUnlock, but uses AdManager's unlock locations and an
        // AdmobUnlockCallback.
        public void showAdmobUnlock(@NotNull final DailyDetailActivity activity, @NotNull final String taskId) {
            final WatchAdState watchAd = new WatchAdState();
            final AdmobUnlockCallback callback = new AdmobUnlockCallback(DailyDetailActivity.this, activity, watchAd, taskId, this);
            if (AdManager.isAdReady(DailyDetailActivity.this, PaintingTaskListFragment.unlockAdLocations)) {
                AdManager.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdLocations, callback);
                Analytics.Companion.logEvent("RewardVideo_SpecialCard_show");
            } else {
                // When the ad isn't ready, the method loads the unlock ad and a native placement
                // for the detail screen. It then starts AdmobLoadTimer, which also gets the
                // callback, with a 700 ms interval and shows the overlay.
                AdManager it = AdManager.INSTANCE;
                AdManager.loadAd(it, activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
                NativeAdManager.Holder.INSTANCE.load(activity, AdManager.getPlacementId("admob_native_ad_enter_detail_sepcial"), false);
                long millisInFuture = 7000;
                long interval = millisInFuture / 10;
                unlockTimer = new AdmobLoadTimer(DailyDetailActivity.this, activity, callback, interval);
                if (unlockTimer != null) {
                    unlockTimer.start();
                }
                setLoadingAdVisible(DailyDetailActivity.this, true);
            }
        }
    };

    static {
        DEFAULT_CODE = 0;
    }

    public boolean pendingRefresh;
    public boolean resumed;

    @Nullable
    public String pendingTaskId;

    public BillingViewModel mBillingViewModel;

    public AdTicketViewModel adTicketViewModel;

    /**
     * Returns at once if the activity is no longer alive, so no view of a finishing activity is
     * touched.
     */
    public final void refreshEmptyState() {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        // For an empty list, the empty view shows and swipe-to-refresh is enabled so the user can
        // retry.
        if (paintingTaskAdapter.getItemCount() == 0) {
            taskList.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(true);
            loading = false;

            // The first empty result triggers one automatic model.refresh(); autoRefreshed keeps
            // later empty results from refreshing on their own.
            if (!autoRefreshed) {
                model.refresh();
                autoRefreshed = true;
                Analytics.Companion.logEvent("NoData_AutoRefresh_onCreate");
            }

        } else {
            // For a non-empty list, the list shows and swipe-to-refresh is disabled.
            taskList.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(false);
            loading = false;
        }
    }

    public boolean autoRefreshed;

    /**
     * Cleared by refreshEmptyState in both branches.
     */
    public boolean loading;

    /**
     * Shows or hides the overlay used while an unlock ad loads.
     */
    public static final void setLoadingAdVisible(DailyDetailActivity activity, boolean isVisible) {
        activity.loadingAdView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag defaults to 1 when the extra is absent.
        dailyTag = getIntent().getIntExtra(EXTRA_DAILY_TAG, 1);
        String mKey = getIntent().getStringExtra(EXTRA_DAILY_KEY);
        dailyKey = mKey == null ? "Null" : mKey;
        String title = getIntent().getStringExtra(EXTRA_DAILY_TITLE);
        String subtitle = getIntent().getStringExtra(EXTRA_DAILY_DESC);
        setContentView(R.layout.activity_daily_datail);
        View findViewById = findViewById(R.id.long_click_container);
        longClickContainer = (ViewGroup) findViewById;
        View findViewById2 = findViewById(R.id.cl_container);
        ConstraintLayout containerLayout = (ConstraintLayout) findViewById2;

        ImageView visibleBitmap = (ImageView) findViewById(R.id.iv_visible_bitmap);
        notHighlightArea = findViewById(R.id.not_highlight_area);
        View findViewById4 = findViewById(R.id.iv_image_top);
        AppCompatImageView imageTop = (AppCompatImageView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_daily_title);
        tvTitle = (AppCompatTextView) findViewById5;

        tvTitle.setText(title);
        int textColor = 0;
        // Tags 1 to 4 choose a title color. Any other tag leaves textColor at 0, so the layout's
        // color stays.
        switch (dailyTag) {
            case 4:
                textColor = R.color.daily_popular_title_text_color;
                break;
            case 3:
                textColor = R.color.daily_vip_title_text_color;
                break;
            case 2:
                textColor = R.color.daily_new_title_text_color;
                break;
            case 1:
                textColor = R.color.daily_bonus_title_text_color;
                break;
            default:
                break;
        }
        if (textColor != 0) {
            tvTitle.setTextColor(ContextCompat.getColor(this, textColor));
        }

        View findViewById6 = findViewById(R.id.tv_daily_subtitle);
        AppCompatTextView tvSubTitle = (AppCompatTextView) findViewById6;
        tvSubTitle.setText(subtitle);
        View findViewById7 = findViewById(R.id.task_list);
        taskList = (RecyclerView) findViewById7;
        Context applicationContext = getApplicationContext();
        DailyTaskAdapter paintingTaskAdapter = new DailyTaskAdapter(applicationContext);
        paintingTaskAdapter.clickListener = taskClickListener;
        this.paintingTaskAdapter = paintingTaskAdapter;
        // Two columns in vertical orientation (1 is RecyclerView.VERTICAL); spacing comes from the
        // vertical margin and the horizontal half margin.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(1);
        RecyclerView recyclerView = taskList;
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView2 = taskList;
        int i = R.dimen.daily_task_brief_item_vertical_margin;
        Resources resources = getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(i);
        int i2 = R.dimen.daily_task_brief_item_horizontal_half_margin;
        Resources resources2 = getResources();
        recyclerView2.addItemDecoration(new GridSpacingItemDecoration(2, dimensionPixelSize, resources2.getDimensionPixelSize(i2)));
        RecyclerView recyclerView3 = taskList;
        recyclerView3.setAdapter(this.paintingTaskAdapter);

        // The factory receives the card key and tag, which the view model exposes as key and tag
        // for recordOpen.
        DailyDetailViewModelFactory factory = new DailyDetailViewModelFactory(getApplication(), dailyKey, dailyTag);
        model = new ViewModelProvider(getViewModelStore(), factory).get(DailyDetailViewModel.class);
        ((MutableLiveData) model.tasks.getValue()).observe(this, new ModelObserver(this, 1));
        PaintingStateViewModel stateViewModel = new ViewModelProvider(this).get(PaintingStateViewModel.class);
        stateViewModel.state.observe(this, new StateObserver(this, 2));
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        AdTicketViewModelFactory adTicketFactory = new AdTicketViewModelFactory(getApplication());
        adTicketViewModel = new ViewModelProvider(this, adTicketFactory).get(AdTicketViewModel.class);
        mBillingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);

        View findViewById8 = findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        ((AppCompatImageView) findViewById8).setOnClickListener(new SubscribeClickListener(this, 10));

        View findViewById9 = findViewById(R.id.loading);
        loadingView = (LoadingView) findViewById9;

        View findViewById10 = findViewById(R.id.empty);
        emptyView = findViewById10;
        View findViewById11 = findViewById(R.id.loading_ad);
        loadingAdView = (LoadingView) findViewById11;
        // The new-card unlock ad is preloaded only when ads are enabled.
        if (AdState.adEnabled) {
            AdManager.loadAd(AdManager.INSTANCE, this, "unlock_new", UnlockAdLocations.newCard);
        }

        Bundle bundle = new Bundle();
        bundle.putString("type", DailyItem.Companion.getTagName(dailyTag));
        bundle.putString("cardName", dailyKey);
        Analytics.Companion.logBundleEvent(bundle, "Daily_SubPage_onCreate");

        View findViewById12 = findViewById(R.id.collect_view);
        collectAnimation = (ItemClickCollectView) findViewById12;

        View findViewById13 = findViewById(R.id.refresh_layout);
        swipeLayout = (SwipeRefreshLayout) findViewById13;
        // Pull-to-refresh goes to RefreshListener with code 11; refreshEmptyState enables the
        // gesture only while the list is empty.
        swipeLayout.setOnRefreshListener(new RefreshListener(this, 11));
        swipeLayout.setColorSchemeColors(getResources().getColor(com.ironsource.sdk.mediation.R.color.colorAccent));

        // The "continue" ad is preloaded only in the reward-unlock test, the one case in which
        // onTaskClick shows it.
        if (FirebaseRemoteConfigManager.Companion.getInstanceWithContext(this).isUsersEnableUnlockAdRewardTest()) {
            RewardAdManager.load(this, "continue");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 102 opens the stored task. A null id returns early, and the
        // id is cleared before opening so a repeated result can't reopen it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102: {
                    String taskId = pendingTaskId;
                    if (taskId == null) {
                        return;
                    }
                    pendingTaskId = null;
                    openPaintingTask(taskId);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final void openPaintingTask(@NotNull String taskId) {
        // Ids in processingTaskIds are logged and not opened.
        if (this.processingTaskIds.contains(taskId)) {
            LogUtils.logJoined("Task ", taskId, " is in processing.", "DailyDetailActivity");
        } else {
            DailyDetailViewModel dailyModel = this.model;
            // Records the open with the view model's card key and tag before the screen starts.
            PaintingRecordManager.Companion.recordOpen(taskId, dailyModel.key, false, dailyModel.tag, false);
            // Throws when the new painting flow is on, so this method opens PaintingTaskActivity
            // only under the old flow.
            if (FeatureFlags.useNewPaintingFlow()) {
                throw new RuntimeException("Should not be here");
            }
            safeStartActivity(this, PaintingTaskActivity.Companion.createIntent(this, taskId, "daily_detail"));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // resumed is true only between onResume and onPause.
        resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;

        // While pendingRefresh is set, each resume reloads the tasks through the view model.
        if (pendingRefresh) {
            model.refresh();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks of a pending unlock-ad timer after the activity is gone.
        if (unlockTimer != null) {
            unlockTimer.cancel();
        }

    }

    /**
     * Logs the call and passes the intent to BrandSafetyUtils.detectAdClick with the "bolts" tag
     * before starting the activity; a null intent returns without starting anything.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Intent extras read in onCreate for the card's key, title, description and tag.
     */
    @NotNull
    public static final String EXTRA_DAILY_KEY = "extra_daily_key";
    @NotNull
    public static final String EXTRA_DAILY_TITLE = "extra_daily_title";
    @NotNull
    public static final String EXTRA_DAILY_DESC = "extra_daily_description";
    @NotNull
    public static final String EXTRA_DAILY_TAG = "extra_daily_tag";

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to DetectTouchUtils before normal dispatch, which supplies the
        // return value.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}
