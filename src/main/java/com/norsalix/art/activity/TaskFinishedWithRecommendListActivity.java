package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ActivityClickListener;
import com.ixvonix.lib.AdBannerView;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BillingViewModelFactory;
import com.ixvonix.lib.EventReporter;
import com.ixvonix.lib.ImageSharer;
import com.ixvonix.lib.PaintingTaskIntents;
import com.ixvonix.lib.RemoveWatermarkDialog;
import com.ixvonix.lib.TaskFinishedObserver;
import com.ixvonix.lib.TaskViewModel;
import com.ixvonix.lib.TaskViewModelFactory;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;

/**
 * The screen after a picture is finished (started by TaskIntents.createFinishIntent): the finished
 * picture with its watermark, share/continue/home/next buttons, a "more" panel and a native ad
 * slot. Tasks opened from here start the painting screen with the router's request code.
 */
public class TaskFinishedWithRecommendListActivity extends AppCompatActivity {
    /** Read by callers to make sure the class is initialised. */
    public static int initMarker;

    /** The request code the next painting task is started with. */
    public static final class Router {
        public int requestCode;
    }

    public final Router router = new Router();
    public String taskId;
    public String pageSource;
    public int finishType;
    public View loadingView;
    public View nativeAdContainer;
    public AdBannerView nativeAdView;
    public boolean nativeAdClosed;
    public View moreOptionsView;
    public View watermarkView;
    public RemoveWatermarkDialog removeWatermarkDialog;
    public BillingViewModel mBillingViewModel;
    /** Set once a puzzle event dialog was shown here. */
    public boolean wasStarted;
    /** Set once this screen has led on to another (racing event finish). */
    public boolean hasNavigated;

    public Router getRouter() {
        return router;
    }

    /** Starts the painting screen for brief, opened from this screen's source, and leaves this one. */
    public static void startPaintingTask(TaskFinishedWithRecommendListActivity activity, PaintingTaskBrief brief) {
        Intent intent = PaintingTaskIntents.createIntent(activity, brief, activity.pageSource);
        activity.startActivityForResult(intent, activity.router.requestCode);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_finished_with_recommend_list);
        Intent intent = getIntent();
        taskId = intent.getStringExtra("extra_id");
        pageSource = intent.getStringExtra("from");
        finishType = intent.getIntExtra("extra_finish_type", 0);
        mBillingViewModel = new ViewModelProvider(this, new BillingViewModelFactory(getApplication()))
                .get(BillingViewModel.class);

        loadingView = findViewById(R.id.loading_view);
        nativeAdContainer = findViewById(R.id.fl_finish_native_ad);
        nativeAdView = findViewById(R.id.finish_native_ad_view);
        // The ad slot refreshes between ON_START and ON_STOP (closing the ad cancels its timer).
        getLifecycle().addObserver(nativeAdView);
        moreOptionsView = findViewById(R.id.ll_finish_more_options);
        watermarkView = findViewById(R.id.iv_finish_watermark);
        findViewById(R.id.iv_close).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.tv_finish_continue).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.iv_finish_share).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.iv_finish_native_ad_close).setOnClickListener(new ActivityClickListener(this, 4));
        findViewById(R.id.iv_finish_more).setOnClickListener(new ActivityClickListener(this, 7));
        findViewById(R.id.tv_finish_home).setOnClickListener(new ActivityClickListener(this, 10));
        findViewById(R.id.tv_finish_next).setOnClickListener(new ActivityClickListener(this, 12));
        findViewById(R.id.iv_finish_watermark_close).setOnClickListener(new ActivityClickListener(this, 15));
        if (mBillingViewModel.isPurchased()) {
            nativeAdContainer.setVisibility(View.GONE);
        }

        ImageView image = findViewById(R.id.iv_image);
        if (taskId != null) {
            File finished = new File(PaintingTask.getFinishedImagePath(this, taskId));
            Glide.with(this).load(finished.exists() ? finished : new File(PaintingTask.getPreviewPath(this, taskId)))
                    .into(image);
            // Once the picture reads back, it counts for the puzzle, card, badge and racing events.
            new ViewModelProvider(this, new TaskViewModelFactory(getApplication(), taskId, 0)).get(TaskViewModel.class).taskData.getValue()
                    .observe(this, new TaskFinishedObserver(this, taskId, intent.getBooleanExtra("extra_is_can_show_unlock_dialog", false)));
        }
        showMoreOptions(false);
        EventReporter.logEvent("TaskFinishedActivity_onCreate");
    }

    public void onCloseClick() {
        EventReporter.logEvent("TaskFinishedActivity_Close_onClick");
        finish();
    }

    /** Back to the list to colour on; fromButton tells the bottom button from the top one. */
    public void onContinueClick(boolean fromButton) {
        Bundle bundle = new Bundle();
        bundle.putString("from", fromButton ? "button" : "top");
        EventReporter.logEvent(bundle, "TaskFinishedActivity_Continue_onClick");
        finish();
    }

    /** Shares the finished picture. */
    public void onShareClick() {
        if (taskId == null) {
            return;
        }
        File finished = new File(PaintingTask.getFinishedImagePath(this, taskId));
        if (finished.exists()) {
            ImageSharer.shareImage(this, finished);
            EventReporter.logEvent("TaskFinishedActivity_Share_onClick");
        }
    }

    public void showMoreOptions(boolean show) {
        if (moreOptionsView != null) {
            moreOptionsView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void onHomeClick() {
        EventReporter.logEvent("TaskFinishedActivity_Home_onClick");
        startActivity(new Intent(this, PaintingTaskListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /** Leaves for the list the picture was opened from, to pick the next one. */
    public void onNextClick() {
        EventReporter.logEvent("TaskFinishedActivity_Next_onClick");
        finish();
    }

    /** The watermark was removed (confirmed in the remove-watermark dialog). */
    public void onWatermarkRemoved() {
        if (watermarkView != null) {
            watermarkView.setVisibility(View.GONE);
        }
        findViewById(R.id.iv_finish_watermark_close).setVisibility(View.GONE);
        EventReporter.logEvent("WaterMark_Remove_onClick");
    }

    /** Opens the painting screen for task, from this screen's source. */
    public void openTask(PaintingTask task) {
        startActivityForResult(PaintingTaskIntents.createIntent(this, task.getId(), pageSource), router.requestCode);
        finish();
    }
}
