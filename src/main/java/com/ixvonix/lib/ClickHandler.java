/*
 * Routes every click through one listener whose behaviour is chosen by handlerType, with three
 * untyped slots (target, extra, payload) that each case casts to the types it expects. Cases 0 to
 * 8 handle the badge gift and badge quest buttons, the card-event image dialog, date and recommend
 * list rows, event tab recommendations, expanding a config item, news likes and the task detail
 * dialog. Any other type goes to u1.X. Several cases end by sending an analytics event through
 * EventLogger.Companion.dispatchEvent, with a Bundle holding the button and a key. Only the code
 * that builds the handler decides which slot types go with which handlerType, so a mismatch fails
 * with ClassCastException at click time.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.common.firebase.remoteconfig.validation.model.FirebaseConfigItem;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.activity.fragment.BadgeQuestDetailDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Set;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Fields are final and are read into locals on each click, so one instance can serve repeated
 * clicks on the same view.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 8 have their own case, and any other value takes
     * the default branch.
     */
    public final int handlerType;
    /**
     * The main object the click acts on, such as a dialog, fragment or view holder; its concrete
     * type depends on handlerType.
     */
    public final Object target;
    /**
     * In cases 0, 1, 2 and 4 this is a String that goes into the analytics bundle (eventKey,
     * badgeKey, cardName or type); elsewhere it is a model, view or helper object.
     */
    public final Object payload;
    public final Object extra;

    /**
     * The parameter order (target, extra, payload, type) differs from the field order, so callers
     * must pass extra before payload.
     */
    public ClickHandler(Object target, Object extra, Object payload, int handlerType) {
        this.handlerType = handlerType;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Shortcut for the card-event image button: fixes handlerType to 2 and puts the card name in
     * payload and the event info in extra, matching the casts in case 2.
     */
    public ClickHandler(CardEventDialogFragment contextSourceActivity, String cardName, CardEventInfo cardEventInfo) {
        this.handlerType = 2;
        this.target = contextSourceActivity;
        this.payload = cardName;
        this.extra = cardEventInfo;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        Object extra = this.extra;
        switch (this.handlerType) {
            // Badge gift dialog: does nothing once the dialog has no activity; otherwise it
            // notifies the dialog listener with action "guide", runs BadgeGiftTask with the
            // activity, badge info and dialog, and logs the "go" button with payload as eventKey.
            case 0:
                BadgeEventTestDialog badgeEventTestDialog = (BadgeEventTestDialog) target;
                FragmentActivity activity = badgeEventTestDialog.getActivity();
                if (activity != null) {
                    DialogState dialogState = badgeEventTestDialog.dialogState;
                    if (dialogState != null) {
                        // read only so that PaintingTaskListActivity is initialised
                        int listActivityInit = PaintingTaskListActivity.defaultIndex;
                        String key = dialogState.key;
                        dialogState.listener.onAction(key, "guide");
                    }
                    BadgeEventInfo badgeEventInfo = (BadgeEventInfo) extra;
                    FuriousRacingEventFragmentFactory.runBlockingTask(new BadgeGiftTask(activity, badgeEventInfo, badgeEventTestDialog, null));
                    EventLogger eventLogger = AnalyticsHolder.eventLogger;
                    Bundle goBundle = BundleKt.bundleOf(new Pair("button", "go"));
                    goBundle.putString("eventKey", (String) payload);
                    EventLogger.Companion.dispatchEvent(goBundle, "BadgeEvent_GiftDialog_onClick");
                    return;
                }
                return;
            // Badge quest "collect more": builds a task-list intent from the target activity, tags
            // it with source badge_quest and the badge info, starts it from the quest dialog, then
            // dismisses the dialog and tells its close listener.
            case 1:
                // read only so that PaintingTaskListActivity is initialised
                int listActivityInit2 = PaintingTaskListActivity.defaultIndex;
                LibraryTaskData badgeListKey = ActivityConstants.tag;
                Intent intent = ToastMaker.createTaskListIntent((FragmentActivity) target, badgeListKey, 12, null);
                intent.putExtra("key_from", "badge_quest");
                BadgeQuestDetailDialog contextSourceFragment = (BadgeQuestDetailDialog) extra;
                intent.putExtra("badge_info", contextSourceFragment.badgeInfo);
                // The activity is started before the dialog is dismissed, while the fragment still
                // has a host to start it from.
                startActivityWithSafeDk(contextSourceFragment, intent);
                contextSourceFragment.dismissAllowingStateLoss();
                QuestCloseListener dismissListener = contextSourceFragment.dismissListener;
                if (dismissListener != null) {
                    dismissListener.closeQuest();
                }
                EventLogger eventLogger2 = AnalyticsHolder.eventLogger;
                Bundle collectBundle = BundleKt.bundleOf(new Pair("button", "collect_more"));
                collectBundle.putString("badgeKey", (String) payload);
                EventLogger.Companion.dispatchEvent(collectBundle, "BadgeDetailPage_Button_onClick");
                return;
            // Card-event image dialog: if DebugFlags2.enabled is false or the ad loader has no
            // ready ad, it calls highlightTaskRow with -1 and the card name and closes the dialog.
            // Otherwise it shows the loading view, reports a should-show-ad event and shows the ad
            // with a listener bound to the dialog and activity. Every path then logs the click
            // with cardName and the event id.
            case 2:
                // getClass() here only forces a null check on AdsModule.instance.
                AdsModule.instance.getClass();
                boolean flagEnabled = DebugFlags2.enabled;
                CardEventDialogFragment contextSourceActivity = (CardEventDialogFragment) target;
                String cardName = (String) payload;
                if (!flagEnabled) {
                    MultiTypeHandler multiTypeHandler = contextSourceActivity.handler;
                    if (multiTypeHandler != null) {
                        multiTypeHandler.highlightTaskRow(-1, cardName);
                    }
                    contextSourceActivity.dismissAllowingStateLoss();
                } else if (!contextSourceActivity.adLoader.isAdReady(true)) {
                    MultiTypeHandler multiTypeHandler2 = contextSourceActivity.handler;
                    if (multiTypeHandler2 != null) {
                        multiTypeHandler2.highlightTaskRow(-1, cardName);
                    }
                    contextSourceActivity.dismissAllowingStateLoss();
                } else {
                    FragmentActivity activity2 = contextSourceActivity.getActivity();
                    if (activity2 != null) {
                        View loadingView = contextSourceActivity.loadingView;
                        // loadingView is a late-initialised property, so reaching this point
                        // before it is set throws instead of going on with null.
                        if (loadingView == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
                            throw null;
                        }
                        loadingView.setVisibility(0);
                        EventReporter.reportAdEventWithDefaults(AnalyticsHolder.eventLogger, AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false, null, null, null, 30);
                        AdListenerWrapper adListenerWrapper = new AdListenerWrapper(8, contextSourceActivity, activity2);
                        contextSourceActivity.adLoader.showAd(activity2, adListenerWrapper);
                    }
                }
                EventLogger eventLogger3 = AnalyticsHolder.eventLogger;
                Bundle cardBundle = BundleKt.bundleOf(new Pair("cardName", cardName));
                cardBundle.putString("eventKey", ((CardEventInfo) extra).getId());
                EventLogger.Companion.dispatchEvent(cardBundle, "CardEvent_GetImageDialog_onClick");
                return;
            // Date list row: the work is posted to the row's content view as a runnable built from
            // the holder, adapter and task, so it runs later on the view's thread and not inside
            // the click dispatch.
            case 3:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                ((DateViewHolder) viewHolder).contentView.post(new com.facebook.bolts.k(viewHolder, (DateTaskAdapter) extra, (PaintingTaskBrief) payload, 21));
                return;
            // Event tab recommendation: opens the event with the stored entry source, or "event"
            // when none is set. It then sends two events: one for the recommend slot, and one
            // generic event click with type from payload and from "recommend".
            case 4:
                String fromSource = EventTabFragment.enterFrom;
                if (fromSource == null) {
                    fromSource = "event";
                }
                EventTabFragment eventTabFragment = (EventTabFragment) target;
                EventItem eventItem = (EventItem) extra;
                eventTabFragment.openEvent(eventItem, fromSource);
                EventLogger eventLogger4 = AnalyticsHolder.eventLogger;
                Bundle bundle = new Bundle();
                bundle.putString("eventKey", eventItem.getId());
                EventLogger.Companion.dispatchEvent(bundle, "EventPage_Recommend_onClick");
                Bundle bundle2 = new Bundle();
                bundle2.putString("eventKey", eventItem.getId());
                bundle2.putString("type", (String) payload);
                bundle2.putString("from", "recommend");
                EventLogger.Companion.dispatchEvent(bundle2, "EventPage_Event_onClick");
                return;
            // Config list row: a holder with no adapter position (-1) is ignored; otherwise the
            // item's key is toggled in the adapter's expandedKeys set and the change is animated.
            case 5:
                ConfigViewHolder configViewHolder = (ConfigViewHolder) target;
                if (configViewHolder.getAdapterPosition() != -1) {
                    int adapterPosition = configViewHolder.getAdapterPosition();
                    ConfigListAdapter configListAdapter = (ConfigListAdapter) extra;
                    String key = ((FirebaseConfigItem) configListAdapter.itemAt(adapterPosition)).getKey();
                    Set set = configListAdapter.expandedKeys;
                    // contains is the state before the toggle: false means the row is now
                    // expanding.
                    boolean contains = set.contains(key);
                    if (!contains) {
                        set.add(key);
                    } else {
                        set.remove(key);
                    }
                    // The transition runs on the parent of the clicked view held in payload, so
                    // neighbouring rows move smoothly; if the parent is not a ViewGroup, the
                    // layout changes without animation.
                    ViewParent parent = ((View) payload).getParent();
                    if (!(parent instanceof ViewGroup)) {
                        parent = null;
                    }
                    ViewGroup viewGroup = (ViewGroup) parent;
                    if (viewGroup != null) {
                        TransitionSet transitionSet = new AutoTransition();
                        // The 200 ms together-ordered transition matches the arrow rotation below,
                        // so both finish at the same time.
                        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
                        transitionSet.setDuration(200L);
                        transitionSet.setInterpolator(new FastOutSlowInInterpolator());
                        TransitionManager.beginDelayedTransition(viewGroup, transitionSet);
                    }
                    // Worked example: a collapsed row (contains false) is added to the set, its
                    // arrow rotates to 0 and the detail view becomes VISIBLE (0). A second click
                    // removes it, rotates the arrow to 90 and hides the view with GONE (8).
                    configViewHolder.arrowView.animate().rotation(!contains ? 0.0f : 90.0f).setDuration(200L).start();
                    configViewHolder.detailView.setVisibility(!contains ? 0 : 8);
                    return;
                }
                return;
            // News like, one way only: acts only when the button is not yet selected and the id is
            // not "invalid_id". It notifies the like repository's change tracker, enqueues the
            // like upload, then updates the model heart and count, the button, the liked-id set
            // and the count text locally without waiting for the server.
            case 6:
                NewsViewHolder newsViewHolder = (NewsViewHolder) target;
                if (!newsViewHolder.likeButton.isSelected()) {
                    NewsInfo newsInfo = (NewsInfo) extra;
                    if (!KotlinIntrinsics.areEqual(newsInfo.getId(), "invalid_id")) {
                        NewsPrefHolder newsPrefHolder = (NewsPrefHolder) payload;
                        NewsLikeStore likeStore = newsPrefHolder.likeStore;
                        String id = newsInfo.getId();
                        NewsLikeRepository newsLikeRepository = (NewsLikeRepository) likeStore;
                        newsLikeRepository.getClass();
                        KotlinIntrinsics.checkNotNullParameter(id, "key");
                        newsLikeRepository.changeTracker.notifyChanged();
                        NewsServicesCompanion newsServices = NewsServices.instance;
                        ((NewsService) NewsServices.newsService.getValue()).getClass();
                        RequestManager.INSTANCE.getCommonApi().uploadNewsLikeCount(id).enqueue(new IgnoringCallback());
                        newsInfo.setHeart(true);
                        // Selecting the button is what blocks a second like, because this case
                        // returns early when it is already selected.
                        newsViewHolder.likeButton.setSelected(true);
                        newsPrefHolder.likedIds.add(newsInfo.getId());
                        newsInfo.setLike(newsInfo.getLike() + 1);
                        newsViewHolder.likeCountView.setText(NewsViewHolder.formatLikeCount(newsInfo.getLike()));
                        return;
                    }
                    return;
                }
                return;
            // Recommend or search item: view types 7 and 8 report the click with source "search";
            // every other type reports it with "recommend".
            case 7:
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) ((RecyclerView.ViewHolder) target);
                RecommendAdapter recommendAdapter = (RecommendAdapter) extra;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) payload;
                int viewType = recommendViewHolder.viewType;
                if (viewType == 7 || viewType == 8) {
                    recommendAdapter.taskClickListener.onTaskClick(paintingTaskBrief, "search");
                    return;
                } else {
                    recommendAdapter.taskClickListener.onTaskClick(paintingTaskBrief, "recommend");
                    return;
                }
            // Task detail dialog: if a result is already present, it is reset and a DialogRunnable
            // carrying payload is posted to the root view, or skipped if there is none. Otherwise
            // the pending activity action runs on extra, the retry counter is cleared and
            // TaskDetailLoadTask is launched on the IO dispatcher.
            case 8:
                TaskDetailDialog taskDetailDialog = (TaskDetailDialog) target;
                if (taskDetailDialog.hasResult) {
                    taskDetailDialog.resetResult();
                    View rootView = taskDetailDialog.rootView;
                    if (rootView != null) {
                        rootView.post(new DialogRunnable(2, taskDetailDialog, (String) payload));
                        return;
                    }
                    return;
                }
                ActivityAction activityAction = taskDetailDialog.activityAction;
                if (activityAction != null) {
                    activityAction.run((FragmentActivity) extra);
                }
                taskDetailDialog.retryCount = 0;
                // The scope is built from a new parent Job on every click.
                CoroutineScope scope = ContextUtil.scopeOf(JobKt.Job((Job) null));
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                FuriousRacingEventFragmentFactory.launch(scope, Dispatchers.getIO(), null, new TaskDetailLoadTask(taskDetailDialog, null), 2);
                return;
            default:
                com.applovin.impl.sdk.k sdk = (com.applovin.impl.sdk.k) payload;
                com.applovin.impl.u1.X((com.applovin.impl.u1) target, (Activity) extra, sdk, view);
                return;
        }
    }

    /**
     * Logs the call, passes the intent to BrandSafetyUtils.detectAdClick, then starts it from the
     * fragment; a null intent returns after the log without starting anything.
     */
    public static void startActivityWithSafeDk(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        fragment.startActivity(intent);
    }
}
