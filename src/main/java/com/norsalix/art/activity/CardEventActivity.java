/*
 * Shows a card event screen. onCreate reads the "extra_id" event id, creates the billing and
 * event-history view models, and observes that event's LiveData through a DispatchCallback; with
 * no id the activity finishes. Once cardEventInfo is set, refreshViews picks the active or
 * "Unable" image for the get-more, start and buy buttons from the unlock state and the saved item
 * count. bindTasks and onResume fill up to ten CardEventTaskView slots and set each lock from the
 * saved unlocked-id list. openTask uses processingTaskIds to block a second launch of the same
 * task until the next onResume, and the two AdControllers are resumed, paused and destroyed with
 * the activity.
 */
package com.norsalix.art.activity;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.bolts.h;
import com.ixvonix.lib.UnlockDialogHelper;
import com.ixvonix.lib.ListUtils;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.ContextUtil;
import com.ixvonix.lib.DebugLogSwitch;
import com.ixvonix.lib.FuriousRacingEventFragmentFactory;
import com.ixvonix.lib.CardEventUnlockDialog;
import com.ixvonix.lib.ObserverWrapper;
import com.ixvonix.lib.GlideExtensions;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.ToastMaker;
import com.ixvonix.lib.SwitchTask;
import com.ixvonix.lib.GlideImageTarget;
import com.ixvonix.lib.BundleUtils;
import com.ixvonix.lib.LazyCreators;
import com.ixvonix.lib.EventReporter;
import com.ixvonix.lib.MultiTypeHandler;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ViewIdRes;
import com.ixvonix.lib.CardEventClickListener;
import com.ixvonix.lib.DispatchCallback;
import com.ixvonix.lib.GameCountdownTimer;
import com.ixvonix.lib.BackPressedHandler;
import com.ixvonix.lib.PaintingTaskIntents;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdControllerFactory;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.CardEventCoroutine;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.StringRes;
import com.ixvonix.lib.GlideRequestListener;
import com.ixvonix.lib.EventHistoryViewModel;
import com.ixvonix.lib.EventHistoryViewModelFactory;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.CardEventTaskView;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class CardEventActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; onBuyButtonClick sets it to the requested event
     * id before it checks whether that event exists.
     */
    public static String pendingEventId;
    public UnlockDialogHelper unlockDialogHelper;
    public View loadingView;
    public ViewGroup vgStart;
    public AppCompatTextView tvStart;
    public AppCompatTextView tvX;
    public AppCompatTextView tvStartCount;
    public AppCompatImageView eventStartIcon;
    public ViewGroup vgPurchase;
    public AppCompatTextView tvPrice;
    public AppCompatTextView tvSubtitle;
    public AppCompatImageView coverImage;
    public AppCompatImageView startPropsImage;
    public AppCompatImageView bgImage;
    public AppCompatImageView eventBadgeImage;
    public AppCompatImageView titleImage;
    public ViewGroup vgGetMore;
    public AppCompatTextView tvGetMore;
    public AppCompatTextView eventTimeText;
    public AppCompatImageView closeImage;
    public ConstraintLayout rootLayout;
    public ConstraintLayout contentLayout;
    public CardEventTaskView taskViewHidden;
    public CardEventTaskView taskView1;
    public CardEventTaskView taskView2;
    public CardEventTaskView taskView3;
    public CardEventTaskView taskView4;
    public CardEventTaskView taskView5;
    public CardEventTaskView taskView6;
    public CardEventTaskView taskView7;
    public CardEventTaskView taskView8;
    public CardEventTaskView taskView9;
    public GameCountdownTimer unlockTimer;
    public EventHistoryViewModel eventListViewModel;
    public BillingViewModel billingViewModel;
    /**
     * Cleared in onPause together with cancelling unlockTimer.
     */
    public boolean timerActive;
    public View floatButton;

    /**
     * Ids of tasks that openTask has launched. A repeat tap on an id in this set is ignored until
     * onResume empties it. Insertion order is kept, and duplicates collapse.
     */
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    public CardEventInfo cardEventInfo;
    public List<PaintingTaskBrief> taskBriefs;
    public final AdController adSubscription;
    public final AdController tickSubscription;
    /**
     * True between onResume and onPause.
     */
    public boolean resumed;
    /**
     * Created on first use. refreshViews casts its value to ValueAnimator and starts it only when
     * the start button is active.
     */
    public final LazyValue glowAnimator = LazyCreators.lazy(new SwitchTask(this, 6));
    /**
     * One listener instance, shared by every task view that bindTasks binds.
     */
    public final CardEventClickListener taskClickListener = new CardEventClickListener(this, 1);

    /**
     * Both ad controllers are created once here and kept for the life of the instance, so the
     * lifecycle methods below can call them without null checks.
     */
    public CardEventActivity() {
        taskBriefs = new ArrayList<>();
        adSubscription = AdControllerFactory.createPrimary();
        tickSubscription = AdControllerFactory.createSecondary();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_card_event);

        // A null intent or a missing extra both give a null id. finish() does not return, so the
        // float-button lookup and the back handler below still run in that case.
        String targetEventId = getIntent() != null ? getIntent().getStringExtra("extra_id") : null;
        if (targetEventId != null) {
            // The view models exist only when an id was given. refreshViews throws through
            // throwUninitialized if it reaches billingViewModel while it is unset.
            billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            Application application = getApplication();
            eventListViewModel = new ViewModelProvider(this, new EventHistoryViewModelFactory(application)).get(EventHistoryViewModel.class);
            LiveData data = EventRepository.observeEvent(targetEventId);
            DispatchCallback callback = new DispatchCallback(7, this, targetEventId);
            // Observing with this activity as owner ties the callback to its lifecycle, so
            // LiveData stops delivering once the activity is destroyed.
            data.observe(this, new ObserverWrapper(4, callback));
        } else {finish();}
        floatButton = findViewById(ViewIdRes.view_float_button);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super so the controllers are released last.
        adSubscription.destroy();
        tickSubscription.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        // The timer may never have been created, hence the null check.
        if (unlockTimer != null) {unlockTimer.cancel();}
        timerActive = false;
        adSubscription.pause();
        tickSubscription.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // Clearing here lets a task opened before the pause be opened again after the user comes
        // back.
        processingTaskIds.clear();
        adSubscription.resume(this);
        tickSubscription.resume(this);
        CardEventInfo info = cardEventInfo;
        // Until event data has arrived there is nothing to refresh or re-lock.
        if (info == null) return;
        refreshViews();
        // Indexes 0 to 9 cover every slot getTaskView maps. Each resume re-reads the saved
        // unlocked list, so lock icons follow the current save data.
        for (int i = 0; i < 10; i++) {
            CardEventTaskView view = getTaskView(i);
            if (view != null) {
                Iterable<String> unlockedTaskIdList = (Iterable) info.getCardEventSaveInfo().getUnlockedTaskIdList();
                PaintingTaskBrief taskBrief = view.getTaskBrief();
                // A slot with no brief looks up a null id in the unlocked list.
                view.setLock(!ListUtils.contains(unlockedTaskIdList, taskBrief != null ? taskBrief.getId() : null));
            }
        }
    }

    /**
     * Derives every button's state from cardEventInfo and loads the matching images. All button
     * fields must be set by then, or the throwUninitialized branches throw; each
     * throwUninitialized call is followed by throw null, so the branch ends in an exception either
     * way.
     */
    public final void refreshViews() {
        CardEventInfo info = cardEventInfo;
        if (info == null) return;
        boolean isAllUnlocked = info.isAllUnlocked();
        // True while at least one picture is still locked, despite the name.
        boolean unlocked = !isAllUnlocked;
        ViewGroup getMoreView = vgGetMore;
        if (getMoreView == null) {
            KotlinChecks.throwUninitialized("vgGetMore");
            throw null;
        }
        // Get-more is usable only while something remains locked.
        getMoreView.setEnabled(unlocked);
        AppCompatTextView getMoreText = tvGetMore;
        if (getMoreText == null) {
            KotlinChecks.throwUninitialized("tvGetMore");
            throw null;
        }
        getMoreText.setEnabled(unlocked);
        String imgGetMore;
        if (unlocked) {
            imgGetMore = info.getImgGetMore();
        } else {
            // Exhaustive-branch guard; cannot trigger since unlocked == !isAllUnlocked
            if (!isAllUnlocked) {
                throw new h();
            }
            imgGetMore = info.getImgGetMoreUnable();
        }
        // A null URL leaves the view's current background as it is.
        if (imgGetMore != null) {
            ViewGroup getMoreTarget = vgGetMore;
            if (getMoreTarget == null) {
                KotlinChecks.throwUninitialized("vgGetMore");
                throw null;
            }
            // Skips the load when the view's context is no longer valid, instead of starting Glide
            // on it.
            if (ContextUtil.isContextValid(getMoreTarget.getContext())) {
                // The target is a ViewGroup rather than an ImageView, so the drawable is delivered
                // through a target object.
                GlideImageTarget imageTarget = new GlideImageTarget(getMoreTarget, 1);
                GlideExtensions.applyDefaults(Glide.with(getMoreTarget.getContext()).asDrawable().load(imgGetMore))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageTarget);
            }
        }
        String imgStartProps;
        if (unlocked) {
            imgStartProps = info.getImgStartProps();
        } else {
            if (!isAllUnlocked) {
                throw new h();
            }
            imgStartProps = info.getImgStartPropsUnable();
        }
        boolean canStart = false;
        if (imgStartProps != null) {
            AppCompatImageView propsImage = startPropsImage;
            // Unlike the other views, a null startPropsImage is tolerated and simply skipped.
            if (propsImage != null && ContextUtil.isContextValid(propsImage.getContext())) {
                Glide.with(propsImage.getContext()).
                        load(imgStartProps).addListener(new GlideRequestListener(2)).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        error(0).into(propsImage);
            }
        }
        info.getImgGetMore();
        info.getImgGetMoreUnable();
        boolean isAllUnlocked2 = info.isAllUnlocked();
        // Start becomes possible once enough items are saved and something is still locked. For
        // example, itemCount 3 with lotteryPropsNum 3 gives true, while itemCount 2 gives false.
        if (info.getCardEventSaveInfo().getItemCount() >= info.getLotteryPropsNum() && !isAllUnlocked2) {
            canStart = true;
        }
        ViewGroup startView = vgStart;
        if (startView == null) {
            KotlinChecks.throwUninitialized("vgStart");
            throw null;
        }
        // The activated state of vgStart mirrors canStart.
        startView.setActivated(canStart);
        String imgStartButton;
        if (canStart) {
            imgStartButton = info.getImgStartButton();
        } else {
            if (canStart) {
                throw new h();
            }
            imgStartButton = info.getImgStartButtonUnable();
        }
        if (imgStartButton != null) {
            ViewGroup startTarget = vgStart;
            if (startTarget == null) {
                KotlinChecks.throwUninitialized("vgStart");
                throw null;
            }
            if (ContextUtil.isContextValid(startTarget.getContext())) {
                GlideImageTarget imageTarget = new GlideImageTarget(startTarget, 1);
                GlideExtensions.applyDefaults(Glide.with(startTarget.getContext()).asDrawable().load(imgStartButton))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageTarget);
            }
        }
        // The same props URLs as startPropsImage, but chosen by canStart rather than by unlock
        // state. With pictures still locked and too few items, startPropsImage gets
        // getImgStartProps while eventStartIcon gets getImgStartPropsUnable.
        String startIconUrl;
        if (canStart) {
            startIconUrl = info.getImgStartProps();
        } else {
            if (canStart) {
                throw new h();
            }
            startIconUrl = info.getImgStartPropsUnable();
        }
        if (startIconUrl != null) {
            AppCompatImageView startIcon = eventStartIcon;
            if (startIcon == null) {
                KotlinChecks.throwUninitialized("eventStartIcon");
                throw null;
            }
            ImageLoader.load(startIcon, startIconUrl, null);
        }
        // The glow runs only when starting is possible, and AppConfig.disableAnimations suppresses
        // it.
        if (canStart && !AppConfig.disableAnimations) ((ValueAnimator) glowAnimator.getValue()).start();
        // Once everything is unlocked, the start text, count and icon are hidden and tvX shows the
        // unlocked-all message. Otherwise the count shows the saved item count and is enabled only
        // when starting is possible.
        if (isAllUnlocked2) {
            AppCompatTextView startText = tvStart;
            if (startText == null) {
                KotlinChecks.throwUninitialized("tvStart");
                throw null;
            }
            startText.setVisibility(View.GONE);
            AppCompatTextView startCountText = tvStartCount;
            if (startCountText == null) {
                KotlinChecks.throwUninitialized("tvStartCount");
                throw null;
            }
            startCountText.setVisibility(View.GONE);
            AppCompatTextView unlockAllText = tvX;
            if (unlockAllText == null) {
                KotlinChecks.throwUninitialized("tvX");
                throw null;
            }
            unlockAllText.setText(getString(StringRes.princess_event_unlocked_all));
            AppCompatImageView startIcon = eventStartIcon;
            if (startIcon == null) {
                KotlinChecks.throwUninitialized("eventStartIcon");
                throw null;
            }
            startIcon.setVisibility(View.GONE);
        } else {
            AppCompatTextView startCountText = tvStartCount;
            if (startCountText == null) {
                KotlinChecks.throwUninitialized("tvStartCount");
                throw null;
            }
            startCountText.setEnabled(canStart);
            AppCompatTextView countText = tvStartCount;
            if (countText == null) {
                KotlinChecks.throwUninitialized("tvStartCount");
                throw null;
            }
            countText.setText(String.valueOf(info.getCardEventSaveInfo().getItemCount()));
        }
        boolean isAllUnlocked3 = info.isAllUnlocked();
        boolean unlocked2 = !isAllUnlocked3;
        String imgBuyButton;
        if (unlocked2) {
            imgBuyButton = info.getImgBuyButton();
        } else {
            if (!isAllUnlocked3) {
                throw new h();
            }
            imgBuyButton = info.getImgBuyButtonUnable();
        }
        if (imgBuyButton != null) {
            ViewGroup purchaseTarget = vgPurchase;
            if (purchaseTarget == null) {
                KotlinChecks.throwUninitialized("vgPurchase");
                throw null;
            }
            if (ContextUtil.isContextValid(purchaseTarget.getContext())) {
                GlideImageTarget imageTarget = new GlideImageTarget(purchaseTarget, 1);
                GlideExtensions.applyDefaults(Glide.with(purchaseTarget.getContext()).asDrawable().load(imgBuyButton))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageTarget);
            }
        }
        ViewGroup purchaseView = vgPurchase;
        if (purchaseView == null) {
            KotlinChecks.throwUninitialized("vgPurchase");
            throw null;
        }
        // Purchase and price stay enabled only while some picture remains locked.
        purchaseView.setEnabled(unlocked2);
        AppCompatTextView priceText = tvPrice;
        if (priceText == null) {
            KotlinChecks.throwUninitialized("tvPrice");
            throw null;
        }
        priceText.setEnabled(unlocked2);
        // A new coroutine is launched on every refresh with the current info, scoped to this
        // activity's lifecycle.
        FuriousRacingEventFragmentFactory.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CardEventCoroutine(this, info, null), 3);
        BillingViewModel billingViewModel = this.billingViewModel;
        if (billingViewModel == null) {
            KotlinChecks.throwUninitialized("billingViewModel");
            throw null;
        }
        // floatButton may be null if the layout lacks it. It is hidden once billing reports a
        // purchase.
        if (billingViewModel.isPurchased() && floatButton != null) {floatButton.setVisibility(View.GONE);}
    }

    /**
     * Maps 0 to taskViewHidden and 1 to 9 to taskView1 to taskView9. Any other value returns null;
     * an unset field in range throws.
     */
    public final CardEventTaskView getTaskView(int type) {
        CardEventTaskView view = null;
        switch (type) {
            case 0: view = taskViewHidden; if (view == null) {KotlinChecks.throwUninitialized("taskViewHidden"); throw null;} break;
            case 1: view = taskView1; if (view == null) {KotlinChecks.throwUninitialized("taskView1"); throw null;} break;
            case 2: view = taskView2; if (view == null) {KotlinChecks.throwUninitialized("taskView2"); throw null;} break;
            case 3: view = taskView3; if (view == null) {KotlinChecks.throwUninitialized("taskView3"); throw null;} break;
            case 4: view = taskView4; if (view == null) {KotlinChecks.throwUninitialized("taskView4"); throw null;} break;
            case 5: view = taskView5; if (view == null) {KotlinChecks.throwUninitialized("taskView5"); throw null;} break;
            case 6: view = taskView6; if (view == null) {KotlinChecks.throwUninitialized("taskView6"); throw null;} break;
            case 7: view = taskView7; if (view == null) {KotlinChecks.throwUninitialized("taskView7"); throw null;} break;
            case 8: view = taskView8; if (view == null) {KotlinChecks.throwUninitialized("taskView8"); throw null;} break;
            case 9: view = taskView9; if (view == null) {KotlinChecks.throwUninitialized("taskView9"); throw null;} break;
            default:
                break;
        }
        return view;
    }

    /**
     * Binds briefs by list position, so the first brief goes to the hidden slot at index 0. In a
     * list of 12, the briefs at indexes 10 and 11 get a null view and are skipped. A null list or
     * missing event info does nothing.
     */
    public final void bindTasks(List taskBriefs) {
        CardEventInfo info = cardEventInfo;
        if (info == null) return;
        if (taskBriefs == null) return;
        int index = 0;
        for (Object obj : taskBriefs) {
            int nextIndex = index + 1;
            // The index can only go negative after int overflow on a very long list.
            if (index < 0) {CollectionUtils.throwIndexOverflow(); throw null;}
            PaintingTaskBrief brief = (PaintingTaskBrief) obj;
            CardEventTaskView view = getTaskView(index);
            if (view != null) {
                view.setCardEvent(info);
                view.setTask(brief);
                view.setOnClickListener(taskClickListener);
                // A slot is locked unless its brief id appears in the saved unlocked list.
                view.setLock(!info.getCardEventSaveInfo().getUnlockedTaskIdList().contains(brief.getId()));
            }
            index = nextIndex;
        }
    }

    /**
     * Static helper taking the activity explicitly; it throws if loadingView was never set.
     */
    public static final void hideLoadingView(CardEventActivity activity) {
        View view = activity.loadingView;
        if (view == null) {
            KotlinChecks.throwUninitialized("loadingView");
            throw null;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Does nothing without event info. If CardEventInfo.Companion.getEvent finds the id, it
     * launches the in-app purchase for a fixed product id and logs the tap under the loaded
     * event's id. Otherwise it shows a try-again toast.
     */
    public static final void onBuyButtonClick(CardEventActivity activity, String eventId) {
        CardEventInfo info = activity.cardEventInfo;
        if (info == null) return;
        pendingEventId = eventId;
        switch (CardEventInfo.Companion.getEvent(eventId) != null ? 1 : 0) {
            case 1:
                BillingViewModel viewModel = activity.billingViewModel;
                if (viewModel != null) {
                    BillingViewModel.launchPurchase(viewModel, activity, "1.99_unlock_card_event_pics", "inapp", null, 56);
                    Bundle bundle = new Bundle();
                    bundle.putString("eventKey", info.getId());
                    EventReporter.logEvent(bundle, "CardEvent_BuyButton_onClick");
                    return;
                }
                KotlinChecks.throwUninitialized("billingViewModel");
                throw null;
        }
        ToastMaker.makeToast(activity, StringRes.toast_message_fail_try_again, 0).show();
    }

    /**
     * processingTaskIds keeps one launch per task id between resumes. An eventType of -1 adds no
     * ad extra to the intent; any other value is passed as "extra_show_unlock_ad_on_loading".
     */
    public final void openTask(int eventType, PaintingTaskBrief brief) {
        String taskId = brief.getId();
        if (processingTaskIds.contains(taskId)) {
            // Debug-only log when the task is already being opened
            if ((Boolean) DebugLogSwitch.enabled.invoke())
                Log.d("CardEventActivity", "Task " + taskId + " is in processing.");
            return;
        }

        Intent intent = PaintingTaskIntents.createIntent(
                this,
                brief,
                "card_event"
        );
        if (eventType != -1) {intent.putExtra("extra_show_unlock_ad_on_loading", eventType);}
        // The id is recorded before the launch, so a fast second tap sees it and returns.
        processingTaskIds.add(taskId);
        safedkStartActivity(this, intent);
    }

    /**
     * Scans all ten slots for the task id. If several match, the last one's preview and type win,
     * and the type falls back to 1. With no match, or no preview, urlStr stays null and no dialog
     * is shown.
     */
    public final void showUnlockDialog(String taskId) {
        CardEventInfo info = cardEventInfo;
        if (info == null) return;
        int taskType = 1;
        String urlStr = null;
        for (int slot = 0; slot < 10; slot++) {
            CardEventTaskView view = getTaskView(slot);
            if (view != null) {
                PaintingTaskBrief taskBrief = view.getTaskBrief();
                if (KotlinChecks.areEqual(taskBrief != null ? taskBrief.getId() : null, taskId)) {
                    PaintingTaskBrief taskBrief2 = view.getTaskBrief();
                    if (taskBrief2 != null) {urlStr = taskBrief2.getPreview(false, false);} else {urlStr = null;}
                    PaintingTaskBrief taskBrief3 = view.getTaskBrief();
                    taskType = taskBrief3 != null ? taskBrief3.getTaskType() : 1;
                }
            }
        }
        if (urlStr != null) {
            String eventId = info.getId();
            // A dialog needs the event id in its arguments, so a null id ends here.
            if (eventId == null) return;
            CardEventUnlockDialog dialog = new CardEventUnlockDialog();
            // Not cancelable, so it closes only through its own controls.
            dialog.setCancelable(false);
            Bundle bundle = BundleUtils.bundleOf("id", eventId, "preview_url", urlStr);
            bundle.putString("task_id", taskId);
            bundle.putInt("task_type", taskType);
            dialog.setArguments(bundle);
            dialog.listener = new MultiTypeHandler(this, 21);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            dialog.show(supportFragmentManager, "card_event_unlock");
            // Passing null removes the highlight from every slot once the dialog is up.
            highlightTask(null);
        }
    }

    /**
     * Highlights only the slots whose brief id equals taskId; a null taskId turns every highlight
     * off. The loop visits slots 0 to 9.
     */
    public final void highlightTask(String taskId) {
        int i = 0;
        do {
            CardEventTaskView view = getTaskView(i);
            if (view != null) {
                PaintingTaskBrief taskBrief = view.getTaskBrief();
                String taskBriefId = taskBrief != null ? taskBrief.getId() : null;
                view.setHighlight(taskId != null && KotlinChecks.areEqual(taskBriefId, taskId));
            }
            i++;
        } while (i < 10);
    }

    /**
     * Writes a fixed trace line through Logger, then starts the activity. A null intent is dropped
     * after the log line.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    // Views the event observer (DispatchCallback kind 7) binds besides the ones above.
    public AppCompatImageView ivDescription;
    public AppCompatImageView ivDate;
    public AppCompatTextView tvUnlockAll;
    public AppCompatImageView ivBg;
    public AppCompatTextView tvEventTime;
}
