/*
 * Shows a badge event: a set of painting tasks whose completion, or a purchase, turns on the share
 * and download actions and the bright badge. onCreate reads the event id from the intent and
 * finishes at once if there is none. It then creates the billing and event-history view models and
 * observes the repository's LiveData for that event through DispatchCallback. startTaskActivity
 * opens a task unless its id is already being processed. updateActionButtons runs on every resume
 * and loads the enabled or disabled images with Glide. The ad controller follows the activity's
 * resume, pause and destroy.
 */
package com.norsalix.art.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.bolts.h;
import com.ixvonix.lib.UnlockDialogHelper;
import com.ixvonix.lib.ContentRepositoryHolder;
import com.ixvonix.lib.ContextUtil;
import com.ixvonix.lib.DebugLogSwitch;
import com.ixvonix.lib.ObserverWrapper;
import com.ixvonix.lib.GlideExtensions;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.SwitchTask;
import com.ixvonix.lib.GlideImageTarget;
import com.ixvonix.lib.LazyCreators;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.TaskClickListener;
import com.ixvonix.lib.DispatchCallback;
import com.ixvonix.lib.StringFormatter2;
import com.ixvonix.lib.PaintingTaskIntents;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdControllerFactory;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.LazyValue3;
import com.ixvonix.lib.EventHistoryViewModel;
import com.ixvonix.lib.EventHistoryViewModelFactory;
import com.ixvonix.lib.LazyFlagHolder;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.BadgeEventTaskView;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class BadgeEventActivity extends BaseActivity {

    /**
     * Resumed in onResume, paused in onPause and released in onDestroy.
     */
    public final AdController trackerHelper = AdControllerFactory.create();

    public List taskList = new ArrayList();

    /**
     * Ids of tasks already being processed. startTaskActivity refuses these ids, so a repeated tap
     * cannot open the same task twice; insertion order is kept.
     */
    public final LinkedHashSet processingTaskIds = new LinkedHashSet();

    public static final int REQUEST_CODE = 0;

    /**
     * Built on first use in startTaskActivity, which launches the task intent through it.
     */
    public final LazyValue3 activityLauncherLazy = LazyCreators.lazy(new SwitchTask(this, 3));

    public final TaskClickListener taskClickListener = new TaskClickListener(this, 0);

    public UnlockDialogHelper taskAdapter;

    public EventHistoryViewModel eventListViewModel;

    /**
     * These view fields start null; reading one before it is set throws an uninitialised-property
     * exception rather than skipping.
     */
    public View loadingView;

    public BillingViewModel billingViewModel;

    public ConstraintLayout contentLayout;

    public ConstraintLayout rootLayout;

    public View errorView;

    /**
     * Stays null until the event arrives; until then updateActionButtons does nothing.
     */
    public BadgeEventInfo badgeEventInfo;

    public View vBadge;

    public View vHeader;

    public View vShare;

    public View vDownload;

    public BadgeEventTaskView taskView1;

    public BadgeEventTaskView taskView2;

    public BadgeEventTaskView taskView3;

    public BadgeEventTaskView taskView4;

    public BadgeEventTaskView taskView5;

    public BadgeEventTaskView taskView6;

    /**
     * Opens the painting screen for a task, tagged with the source "badge_event", unless the
     * task's id is in processingTaskIds. In that case it only writes a debug log, and only when
     * the debug switch is on.
     */
    public final void startTaskActivity(PaintingTaskBrief paintingTaskBrief) {
        String taskId = paintingTaskBrief.getId();
        if (processingTaskIds.contains(taskId)) {
            String msg = StringFormatter2.format("Task ", taskId, " is in processing.", "msg");
            if ((Boolean) DebugLogSwitch.isEnabled.invoke()) {
                Log.d("BadgeEventActivity", msg);
            }
            return;
        }
        Intent intent = PaintingTaskIntents.createIntent(this, paintingTaskBrief, "badge_event");
        ((LazyFlagHolder) activityLauncherLazy.getValue()).launch(intent);
    }

    /**
     * Hides the loading view (8 is View.GONE); it throws if loadingView was never set.
     */
    public final void hideLoading() {
        View view = loadingView;
        if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        view.setVisibility(8);
    }

    /**
     * Decides whether the event's actions are unlocked, then sets share and download enabled or
     * disabled to match, and loads the bright or gray images for the three views.
     */
    public final void updateActionButtons() {
        BadgeEventInfo info = badgeEventInfo;
        if (info == null) {
            return;
        }
        // Buttons are active once all tasks are done or the user has purchased
        boolean enabled;
        // Finished tasks give enabled without consulting billing. Otherwise a purchase gives
        // enabled, and no purchase gives disabled. billingViewModel is only read in the unfinished
        // case.
        if (!info.isFinishedAllTasks()) {
            BillingViewModel billing = billingViewModel;
            if (billing == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            if (!billing.isPurchased()) {
                enabled = false;
            } else {
                enabled = true;
            }
        } else {
            enabled = true;
        }
        View share = this.vShare;
        if (share == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("vShare");
            throw null;
        }
        share.setEnabled(enabled);
        View download = this.vDownload;
        if (download == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("vDownload");
            throw null;
        }
        download.setEnabled(enabled);
        String badgeStartButton;
        // Each image picks its enabled or disabled URL from the event info.
        if (enabled) {
            badgeStartButton = info.getBadgeStartButton();
        } else {
            if (enabled) {
                throw new h();
            }
            badgeStartButton = info.getBadgeStartButtonUnable();
        }
        // A null URL leaves the view's current image as it is.
        if (badgeStartButton != null) {
            View shareView = this.vShare;
            if (shareView == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("vShare");
                throw null;
            }
            // The load is skipped when the view's context is not valid, since Glide rejects loads
            // into a destroyed activity.
            if (ContextUtil.isContextValid(shareView.getContext())) {
                GlideImageTarget target = new GlideImageTarget(shareView, 1);
                // DiskCacheStrategy.ALL keeps both the downloaded and the decoded image on disk,
                // so switching between states reloads from cache.
                GlideExtensions.withDefaults(Glide.with(shareView.getContext()).asDrawable().load(badgeStartButton))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            }
        }
        String badgeDownloadButton;
        if (enabled) {
            badgeDownloadButton = info.getBadgeDownloadButton();
        } else {
            if (enabled) {
                throw new h();
            }
            badgeDownloadButton = info.getBadgeDownloadButtonUnable();
        }
        if (badgeDownloadButton != null) {
            View downloadView = this.vDownload;
            if (downloadView == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("vDownload");
                throw null;
            }
            if (ContextUtil.isContextValid(downloadView.getContext())) {
                GlideImageTarget target = new GlideImageTarget(downloadView, 1);
                GlideExtensions.withDefaults(Glide.with(downloadView.getContext()).asDrawable().load(badgeDownloadButton))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            }
        }
        String badgeTopImg;
        if (enabled) {
            badgeTopImg = info.getBadgeTopImgBright();
        } else {
            if (enabled) {
                throw new h();
            }
            badgeTopImg = info.getBadgeTopImgGray();
        }
        if (badgeTopImg != null) {
            View badgeView = this.vBadge;
            if (badgeView == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("vBadge");
                throw null;
            }
            if (ContextUtil.isContextValid(badgeView.getContext())) {
                GlideImageTarget target = new GlideImageTarget(badgeView, 1);
                GlideExtensions.withDefaults(Glide.with(badgeView.getContext()).asDrawable().load(badgeTopImg))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String eventId;
        super.onCreate(bundle);
        setContentView(LayoutRes.fragment_badge_event);
        Intent intent = getIntent();
        if (intent != null) {
            eventId = intent.getStringExtra("id");
        } else {
            eventId = null;
        }
        // Without an event id there is nothing to show, so the activity closes before any view
        // model is created.
        if (eventId == null) {
            finish();
            return;
        }
        this.billingViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);
        Application application = getApplication();
        KotlinIntrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        EventHistoryViewModelFactory eventHistoryViewModelFactory = new EventHistoryViewModelFactory(application);
        // The event-history view model needs the Application, which is why it goes through a
        // factory.
        this.eventListViewModel = new ViewModelProvider(this, eventHistoryViewModelFactory).get(EventHistoryViewModel.class);
        EventRepository repository = ContentRepositoryHolder.repository;
        // The event is looked up by id through the static repository call; the result reaches
        // DispatchCallback with this activity and the id.
        LiveData badgeEvent = EventRepository.getBadgeEvent(eventId);
        badgeEvent.observe(this, new ObserverWrapper(1, new DispatchCallback(2, this, eventId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.trackerHelper.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.trackerHelper.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.trackerHelper.resume(this);
        // Refreshing on each resume means a purchase or task made on another screen shows when the
        // user returns.
        updateActionButtons();
    }

    /**
     * Forwards to Context.startActivity after logging; a null intent is ignored.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    // The close button the event observer (DispatchCallback kind 2) binds.
    public View vClose;
}
