/*
 * Shows the color-next step of a journey stage: it previews the next unfinished task of the stage
 * and starts painting it. onCreate reads the stage from the intent and binds the views. It keeps
 * the action button disabled behind a progress bar until the rewarded ad loads, and observes the
 * stage's task list through a TaskListHandler wrapped in a FunctionObserver. That handler sets
 * lastTaskId, previewPath and isTaskTypeSpecial, which startPainting later reads when it records
 * the current task and opens the painting screen. Pause and resume toggle the active flags of the
 * two ad loaders, and destroy releases both.
 */
package com.norsalix.art.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.RemoveAdsClickListener;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdLoaders;
import com.ixvonix.lib.TermsClickListener;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.ColorNextAdListener;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.view.JourneyStageInfo;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JourneyColorNextActivity extends BaseActivity {
    public AppCompatTextView tvSubtitle;
    public AppCompatImageView ivPreview;
    public AppCompatTextView tvColorNext;
    public ProgressBar pbAdLoading;
    public AppCompatImageView ivClose;
    public LoadingView loadingView;
    /**
     * Stage resolved in onCreate. It stays null on the early-finish paths, so any method that
     * reads it then fails with an exception.
     */
    public JourneyStageInfo journeyStageInfo;
    /**
     * Set by TaskListHandler from the chosen task; it stays false until the list arrives.
     */
    public boolean isTaskTypeSpecial;
    @Nullable
    public String lastTaskId;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is the default for a missing extra and matches NO_STAGE, so an intent without a stage
        // closes the screen at once.
        int intExtra = getIntent().getIntExtra("extra_journey_stage", 0);
        if (intExtra == 0) {
            finish();
            return;
        }
        JourneyStageInfo stageInfo = JourneyStageInfo.Companion.findByStage(intExtra);
        // An unknown stage (null) or one already completed for this context skips setup and
        // reaches the finish call after the block.
        if (stageInfo != null && !stageInfo.isCompleted(this)) {
            this.journeyStageInfo = stageInfo;
            // Views are bound only after the stage checks pass, so the early-finish paths leave
            // every view field null.
            setContentView((int)R.layout.activity_journey_color_next);
            View viewById = findViewById((int)R.id.tv_subtitle);
            KotlinIntrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.tv_subtitle)");
            this.tvSubtitle = (AppCompatTextView)viewById;
            View viewById2 = findViewById((int)R.id.iv_preview);
            KotlinIntrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.iv_preview)");
            this.ivPreview = (AppCompatImageView)viewById2;
            View viewById3 = findViewById((int)R.id.tv_color_next);
            KotlinIntrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.tv_color_next)");
            this.tvColorNext = (AppCompatTextView)viewById3;
            View viewById4 = findViewById((int)R.id.pb_ad_loading);
            KotlinIntrinsics.checkNotNullExpressionValue(viewById4, "findViewById(R.id.pb_ad_loading)");
            this.pbAdLoading = (ProgressBar)viewById4;
            View viewById5 = findViewById(R.id.iv_close);
            KotlinIntrinsics.checkNotNullExpressionValue(viewById5, "findViewById(R.id.iv_close)");
            this.ivClose = (AppCompatImageView)viewById5;
            View viewById6 = findViewById((int)R.id.loading);
            KotlinIntrinsics.checkNotNullExpressionValue(viewById6, "findViewById(R.id.loading)");
            this.loadingView = (LoadingView)viewById6;
            AppCompatTextView appCompatTextView = this.tvColorNext;
            if (appCompatTextView != null) {
                appCompatTextView.setOnClickListener(new RemoveAdsClickListener(this, 14));
                AppCompatImageView appCompatImageView = this.ivClose;
                if (appCompatImageView != null) {
                    appCompatImageView.setOnClickListener(new TermsClickListener(this, 18));
                    View tvSubView = this.tvSubtitle;
                    if (tvSubView != null) {
                        // Visibility 0 is View.VISIBLE; the subtitle is shown before its text is
                        // set.
                        tvSubView.setVisibility(0);
                        AppCompatTextView subtitleView = this.tvSubtitle;
                        if (subtitleView != null) {
                            Object[] formatArgs = new Object[2];
                            JourneyStageInfo titleStage = this.journeyStageInfo;
                            if (titleStage == null) {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("journeyStageInfo");
                                throw null;
                            }
                            // The stage title fills the first format argument. The second is the
                            // fixed value 6 and is not read from the stage.
                            formatArgs[0] = titleStage.getTitle(this);
                            if (this.journeyStageInfo == null) {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("journeyStageInfo");
                                throw null;
                            }
                            formatArgs[1] = 6;
                            subtitleView.setText((CharSequence)this.getString(R.string.module_event_color_next_subtitle, formatArgs));
                            View loadingView = this.loadingView;
                            if (loadingView != null) {
                                // The loading overlay stays visible until TaskListHandler hides it
                                // after choosing a task.
                                loadingView.setVisibility(0);
                                AppCompatTextView appCompatTextView2 = this.tvColorNext;
                                if (appCompatTextView2 != null) {
                                    // The button starts empty and disabled, with the progress bar
                                    // shown, until showReadyState fills in the label and enables
                                    // it.
                                    appCompatTextView2.setText((CharSequence)"");
                                    AppCompatTextView appCompatTextView3 = this.tvColorNext;
                                    if (appCompatTextView3 != null) {
                                        appCompatTextView3.setEnabled(false);
                                        View pbAdLoading = this.pbAdLoading;
                                        if (pbAdLoading != null) {
                                            pbAdLoading.setVisibility(0);
                                            // The rewarded ad starts loading with a
                                            // ColorNextAdListener bound to this activity; onResume
                                            // also checks isLoaded to move to the ready state.
                                            this.rewardedAd.load(this, new ColorNextAdListener(this));
                                            Application application = this.getApplication();
                                            KotlinIntrinsics.checkNotNullExpressionValue(application, "application");
                                            JourneyStageInfo journeyStageInfo = this.journeyStageInfo;
                                            if (journeyStageInfo != null) {
                                                // The task-list view model is built for this stage's
                                                // category with the "journey" source. It is obtained
                                                // through ViewModelProvider, so it is scoped to this
                                                // activity.
                                                final TaskListViewModelFactory factory = new TaskListViewModelFactory(application, journeyStageInfo.categoryKey, "journey");
                                                final LiveData liveData = new ViewModelProvider(this, factory).get(TaskListViewModel.class).getTaskList();
                                                final JourneyColorNextActivity journeyColorNextActivity = this;
                                                final TaskListHandler wrappedObserver = new TaskListHandler(journeyColorNextActivity);
                                                // Observed with this activity as lifecycle owner, so
                                                // list updates reach TaskListHandler only while the
                                                // activity is started, and the observer is removed
                                                // on destroy.
                                                liveData.observe(journeyColorNextActivity, new FunctionObserver(wrappedObserver));
                                                // The interstitial is preloaded with no listener.
                                                this.interstitialAd.preload(this, null);
                                                return;
                                            }
                                            else {
                                                KotlinIntrinsics.throwUninitializedPropertyAccessException("journeyStageInfo");
                                                throw null;
                                            }
                                        }
                                        else {
                                            KotlinIntrinsics.throwUninitializedPropertyAccessException("pbAdLoading");
                                            throw null;
                                        }
                                    }
                                    else {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("tvColorNext");
                                        throw null;
                                    }
                                }
                                else {
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("tvColorNext");
                                    throw null;
                                }
                            }
                            else {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
                                throw null;
                            }
                        }
                        else {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                            throw null;
                        }
                    }
                    else {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                        throw null;
                    }
                }
                else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("ivClose");
                    throw null;
                }
            }
            else {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("tvColorNext");
                throw null;
            }
        }
        // Reached only when the stage is unknown or already completed.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both loaders are created by field initializers during construction, so they exist here
        // even when onCreate finished early.
        this.interstitialAd.destroy();
        this.rewardedAd.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both loaders are marked inactive while paused and marked active again in onResume.
        this.interstitialAd.active = false;
        this.rewardedAd.active = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the rewarded ad finished loading before the screen resumed, the button is enabled
        // here instead of staying disabled from onCreate.
        if (this.rewardedAd.isLoaded()) {
            this.showReadyState();
        }
        this.interstitialAd.active = true;
        this.rewardedAd.active = true;
    }

    /**
     * Gives the button its ready label, enables it and hides the ad progress bar. It needs the
     * views bound in onCreate and fails with an exception otherwise.
     */
    public final void showReadyState() {
        AppCompatTextView appCompatTextView = this.tvColorNext;
        if (appCompatTextView != null) {
            appCompatTextView.setText((CharSequence)this.getString(R.string.module_event_color_next_button));
            AppCompatTextView appCompatTextView2 = this.tvColorNext;
            if (appCompatTextView2 != null) {
                appCompatTextView2.setEnabled(true);
                ProgressBar pbAdLoading = this.pbAdLoading;
                if (pbAdLoading != null) {
                    pbAdLoading.setVisibility(8);
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("pbAdLoading");
                throw null;
            }
            else {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("tvColorNext");
                throw null;
            }
        }
        else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvColorNext");
            throw null;
        }
    }

    public final void startPainting(final String id) {
        final PaintingApplication.Companion tracker = PaintingApplication.Companion;
        // The current task is recorded before launching, using previewPath and isTaskTypeSpecial
        // as TaskListHandler left them. Before the list arrives, these are the empty path and
        // false.
        tracker.updateCurrentTask("", this.previewPath, "", this.isTaskTypeSpecial, null, 48);

        if (FeatureFlags.useLevelFlow()) {
            if (this.journeyStageInfo == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("journeyStageInfo");
                throw null;
            }
            KotlinIntrinsics.checkNotNullParameter(id, "id");
            throw new RuntimeException("Should not be here");
        }
        else {
            final JourneyStageInfo stageInfo = this.journeyStageInfo;
            if (stageInfo != null) {
                final int stage = stageInfo.stage;
                // A null id is rejected here, before the intent is built.
                KotlinIntrinsics.checkNotNullParameter(id, "id");
                if (!FeatureFlags.useNewPaintingFlow()) {
                    // With the new painting flow off, the painting screen opens with the task id,
                    // the "journey" source and the stage number. This screen then finishes, so it
                    // is removed from the back stack.
                    final Intent intent = new Intent((Context)this, (Class)PaintingTaskActivity.class);
                    intent.putExtra("extra_id", id);
                    intent.putExtra("from", "journey");
                    intent.putExtra("extra_journey_stage", stage);
                    safedkStartActivity(this, intent);
                    this.finish();
                    return;
                }
                throw new RuntimeException("Should not be here");
            }
            else {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("journeyStageInfo");
                throw null;
            }
        }
    }

    // Reports the intent to the ad click detection before starting the activity.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped silently, after the log line is written.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch is reported to the touch-detection utility before normal dispatch.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @NotNull
    public AdLoader interstitialAd = (AdLoader) AdLoaders.interstitialLoader.getValue();
    @NotNull
    public AdLoader rewardedAd = (AdLoader) AdLoaders.rewardedLoader.getValue();
    @NotNull
    public String previewPath = "";
    public static final int NO_STAGE;

    static {
        NO_STAGE = 0;
    }
}
