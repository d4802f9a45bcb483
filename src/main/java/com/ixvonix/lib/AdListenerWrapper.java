/*
 * Routes ad lifecycle callbacks (click, close, failure, show, impression, load, reward,
 * completion) to per-screen behaviour chosen by an integer classId fixed at construction. Each
 * callback switches on classId and casts target and argument to the types that id expects, so a
 * wrapper built with a mismatched pair throws ClassCastException only when the first callback
 * using them fires. Ids 0 and 2 forward every callback to a wrapped AdListener, with 0 allowing it
 * to be null and 2 requiring it. Ids 3 and 13 pass load and failure on to another wrapper. The
 * other ids hide loading views, show toasts, open tasks or grant rewards, and a callback with no
 * case for an id does nothing.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.ad.BannerAdView;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.HintsStoreBaseActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;

import java.util.List;

/** Ad listener shared by several screens; classId selects the behaviour and the meaning of target and argument. */
public final class AdListenerWrapper extends AdListener {
    /**
     * Cases across the callbacks use ids 0 to 20; any other value makes every callback a no-op.
     */
    public final int classId;
    /**
     * Type depends on classId, for example BadgeEventActivity for 1, BannerAdView for 4 and
     * HintsStoreBaseActivity for 12; only ids 0, 9 and 10 check it for null before use.
     */
    public final Object target;
    /**
     * Second per-id value, such as the ad unit string for id 0 click tracking, a Context for 4, a
     * PaintingTaskBrief for 19 or a FragmentActivity for 11 and 16 to 18. For id 6 the dialog
     * lives here while target holds the CardEventInfo.
     */
    public final Object argument;

    /**
     * Parameter order is id, target, argument; the other constructor takes argument first and id
     * last, so check which one a caller uses.
     */
    public AdListenerWrapper(int classId, Object target, Object argument) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    private final void reservedP() {
    }

    private final void reservedQ() {
    }

    private final void reservedR() {
    }

    private final void reservedS() {
    }

    private final void reservedT() {
    }

    private final void reservedU() {
    }

    private final void reservedV(int i, String str) {
    }

    private final void reservedW(int i, String str) {
    }

    private final void reservedX() {
    }

    private final void reservedY() {
    }

    @Override
    public void onClicked() {
        int i = this.classId;
        switch (i) {
            case 0:
                // The wrapped listener is notified before tracking, so tracking still runs when it
                // is null.
                AdListener adListener = (AdListener) this.target;
                if (adListener != null) {
                    adListener.onClicked();
                }
                List<?> list = AdUnitMapper.adUnits;
                // A null mapped type means the argument has no mapping and no click event is sent.
                String mapAdType = AdUnitMapper.mapAdType((String) this.argument);
                if (mapAdType != null) {
                    EventReporter eventReporter = AnalyticsHolder.instance;
                    // The event label is built from "Inter", the mapped type and "_Click".
                    TrackingUtils.trackEvent("adType", "admob", StringUtils.concat("Inter", mapAdType, "_Click"));
                    return;
                }
                return;
            case 2:
                ((AdListener) this.target).onClicked();
                return;
            case 4:
                // A click on a refreshable banner starts loading a replacement at once, using
                // argument as the Context; with refresh disabled the click is ignored.
                BannerAdView bannerAdView = (BannerAdView) this.target;
                if (bannerAdView.getRefreshEnable()) {
                    // The flag is invoked on each call, so logging follows its current value
                    // rather than one read at construction.
                    if (((Boolean) DebugLogFlag.enabled.invoke()).booleanValue()) {
                        Log.d("BannerAdView", "preload AdMob Native Ad to refresh by clicking");
                    }
                    bannerAdView.loadAd((Context) this.argument);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onClosed() {
        switch (this.classId) {
            case 0:
                AdListener adListener = (AdListener) this.target;
                if (adListener != null) {
                    adListener.onClosed();
                    return;
                }
                return;
            case 2:
                ((AdListener) this.target).onClosed();
                return;
            case 6:
                // Id 6 reads its dialog from argument, not target.
                CardEventTestDialog cardEventTestDialog = (CardEventTestDialog) this.argument;
                DialogState dialogState = cardEventTestDialog.state;
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its state.
                cardEventTestDialog.dismissAllowingStateLoss();
                View view = cardEventTestDialog.loadingView;
                // 8 is View.GONE; an unset loadingView ends in an exception instead of being
                // skipped.
                if (view != null) {
                    view.setVisibility(8);
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            case 7:
                // The same steps run on failure, so the event opens whether the ad closed normally
                // or failed.
                EventHistoryDialogFragment eventItemController = (EventHistoryDialogFragment) this.target;
                eventItemController.hideLoading();
                eventItemController.openEvent((EventItem) this.argument);
                return;
            // rewardPending is set by onRewarded for this id; clearing it before acting means
            // one pending reward produces one result. refreshState runs even when nothing is
            // pending.
            case 12:
                HintsStoreBaseActivity hintsStoreBaseActivity = (HintsStoreBaseActivity) this.target;
                hintsStoreBaseActivity.refreshState();
                if (hintsStoreBaseActivity.rewardPending) {
                    hintsStoreBaseActivity.rewardPending = false;
                    // With the immediate_result extra, the reward goes back to the caller as
                    // RESULT_OK (-1) with the merchandise and the store closes; otherwise the
                    // result is shown in place. Here argument must be a RewardInfo.
                    if (hintsStoreBaseActivity.getIntent().getBooleanExtra("immediate_result", false)) {
                        Intent intent = new Intent();
                        intent.putExtra("make_reward", true);
                        intent.putExtra("merchandise_info", ((RewardInfo) this.argument).merchandise);
                        hintsStoreBaseActivity.setResult(-1, intent);
                        hintsStoreBaseActivity.finish();
                        return;
                    }
                    hintsStoreBaseActivity.showResult(HintResult.RESULT_DEFAULT);
                    return;
                }
                return;
            case 13:
                return;
            case 20:
                // Closing the ad launches the painting task held in argument through a static
                // helper on the activity.
                TaskFinishedWithRecommendListActivity.startPaintingTask((TaskFinishedWithRecommendListActivity) this.target, (PaintingTaskBrief) this.argument);
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailed(String str) {
        Object string;
        int i = this.classId;
        switch (i) {
            case 0:
                AdListener adListener = (AdListener) this.target;
                if (adListener != null) {
                    adListener.onFailed(str);
                    return;
                }
                return;
            case 1:
                // Failure hides the loader and shows a reward-fail toast; unlike the loaded path,
                // no task is opened.
                BadgeEventActivity badgeEventActivity = (BadgeEventActivity) this.target;
                badgeEventActivity.hideLoading();
                ToastMaker.makeText(badgeEventActivity, ToastStrings.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                ((AdListener) this.target).onFailed(str);
                return;
            case 3:
                ((AdListenerWrapper) this.target).onFailed(str);
                String concat = (AdUnitInfo) this.argument + " load failed: " + str;
                KotlinIntrinsics.checkNotNullParameter(concat, "msg");
                if (((Boolean) DebugLogFlag.enabled.invoke()).booleanValue()) {
                    Log.d("BannerAdView", concat);
                    return;
                }
                return;
            case 5:
                // Same handling as id 1, for the card event screen.
                CardEventActivity cardEventActivity = (CardEventActivity) this.target;
                CardEventActivity.hideLoadingView(cardEventActivity);
                ToastMaker.makeText(cardEventActivity, ToastStrings.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
                return;
            case 7:
                EventHistoryDialogFragment eventItemController = (EventHistoryDialogFragment) this.target;
                eventItemController.hideLoading();
                eventItemController.openEvent((EventItem) this.argument);
                return;
            case 8:
                // With no arguments bundle or no task_id, the method returns after hiding the
                // loader and leaves the dialog open; otherwise it highlights the row, passing -1
                // where the loaded path passes 8, then dismisses.
                CardEventDialogFragment cardEventDialogFragment = (CardEventDialogFragment) this.target;
                View view = cardEventDialogFragment.loadingView;
                if (view != null) {
                    view.setVisibility(8);
                    Bundle arguments = cardEventDialogFragment.getArguments();
                    // Assigns the Object declared at the top of the method, which is then cast
                    // back to String.
                    if (arguments == null || (string = arguments.getString("task_id")) == null) {
                        return;
                    }
                    MultiTypeHandler multiTypeHandler = cardEventDialogFragment.handler;
                    if (multiTypeHandler != null) {
                        multiTypeHandler.highlightTaskRow(-1, (String) string);
                    }
                    cardEventDialogFragment.dismissAllowingStateLoss();
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            case 9:
                // The optional target is notified first, then the holder's own listener, which
                // must be non-null.
                AdListener adListener2 = (AdListener) this.target;
                if (adListener2 != null) {
                    adListener2.onFailed(str);
                }
                ((ItemAdHolder) this.argument).adListener.onFailed(str);
                return;
            case 10:
                // Same as id 9, with a ListItemAdHolder as argument.
                AdListener adListener3 = (AdListener) this.target;
                if (adListener3 != null) {
                    adListener3.onFailed(str);
                }
                ((ListItemAdHolder) this.argument).adListener.onFailed(str);
                return;
            case 11:
                // The toast is shown before the progress bar check, so it appears even when that
                // check then throws.
                ToastMaker.makeText((FragmentActivity) this.argument, ToastStrings.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
                View progressBar = ((ProgressAdHolder) this.target).progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
            case 13:
                ((AdListenerWrapper) this.target).onFailed(str);
                return;
            case 16:
                // Mirrors id 11 for the guide dialog's loading view.
                ToastMaker.makeText((FragmentActivity) this.argument, ToastStrings.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
                View guideLoadingView = ((PrincessEventGuideDialog) this.target).loadingView;
                if (guideLoadingView != null) {
                    guideLoadingView.setVisibility(8);
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            case 17:
                // Id 17 uses the unlock-fail message and shows the toast before handleFailure; id
                // 18 below does the reverse order with the reward-fail message.
                ToastMaker.makeText((FragmentActivity) this.argument, ToastStrings.toast_message_unlock_fail, Toast.LENGTH_SHORT).show();
                RewardAdDialog.handleFailure((RewardAdDialog) this.target);
                return;
            case 18:
                DiamondAdHolder.handleFailure((DiamondAdHolder) this.target);
                ToastMaker.makeText((FragmentActivity) this.argument, ToastStrings.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
                return;
            case 19:
                // Failure does not block the user: the loader hides and the painting task opens
                // anyway.
                PuzzleEventActivity puzzleEventActivity = (PuzzleEventActivity) this.target;
                View puzzleLoadingView = puzzleEventActivity.loadingView;
                if (puzzleLoadingView != null) {
                    puzzleLoadingView.setVisibility(8);
                    puzzleEventActivity.openPaintingTask((PaintingTaskBrief) this.argument);
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            default:
                return;
        }
    }

    @Override
    public void onShow() {
        switch (this.classId) {
            case 0:
                AdListener adListener = (AdListener) this.target;
                if (adListener != null) {
                    adListener.onShow();
                    return;
                }
                return;
            case 2:
                ((AdListener) this.target).onShow();
                AdDisplayHelper.show((Context) this.argument, AdPlacement.BANNER);
                return;
            case 3:
                // Id 3 only logs the display and does not pass onShow to its inner wrapper.
                String concat = (AdUnitInfo) this.argument + " ad displayed";
                KotlinIntrinsics.checkNotNullParameter(concat, "msg");
                if (((Boolean) DebugLogFlag.enabled.invoke()).booleanValue()) {
                    Log.d("BannerAdView", concat);
                    return;
                }
                return;
            case 13:
                return;
            // Ids 14 and 15 only log the display; their reward is granted in onRewarded.
            case 14:
                AnalyticsHolder.instance.reportAdShown("pumpkin");
                return;
            case 15:
                AnalyticsHolder.instance.reportAdShown("pumpkin");
                return;
            default:
                return;
        }
    }

    @Override
    public void onImpression() {
        // Only ids 0 and 2 react to impressions.
        int i = this.classId;
        switch (i) {
            case 0:
                AdListener adListener = (AdListener) this.target;
                if (adListener != null) {
                    adListener.onImpression();
                    return;
                }
                return;
            case 2:
                ((AdListener) this.target).onImpression();
                return;
            default:
                return;
        }
    }

    @Override
    public void onLoaded(Object ad) {
        int i = this.classId;
        switch (i) {
            case 0:
                AdListener adListener = (AdListener) this.target;
                if (adListener != null) {
                    adListener.onLoaded(ad);
                    return;
                }
                return;
            case 1:
                // When the launcher holder is already ready, the ad is skipped: state is set to 9,
                // the task opens and the loader hides. Otherwise the loaded ad is shown with a
                // callback that carries the task.
                BadgeEventActivity badgeEventActivity = (BadgeEventActivity) this.target;
                if (((LazyFlagHolder) badgeEventActivity.activityLauncherLazy.getValue()).isReady()) {
                    ((LazyFlagHolder) badgeEventActivity.activityLauncherLazy.getValue()).state = 9;
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.argument;
                    badgeEventActivity.startTaskActivity(paintingTaskBrief);
                    badgeEventActivity.hideLoading();
                } else {
                    badgeEventActivity.trackerHelper.show(badgeEventActivity, new AdCallbackAction(0, badgeEventActivity, (PaintingTaskBrief) this.argument));
                }
                // Runs on both branches, including the one that does not show the ad.
                AnalyticsHolder.instance.reportAdShown("badgeevent_pic");
                return;
            case 2:
                ((AdListener) this.target).onLoaded(ad);
                return;
            case 3:
                ((AdListenerWrapper) this.target).onLoaded(ad);
                String concat = (AdUnitInfo) this.argument + " load successful";
                KotlinIntrinsics.checkNotNullParameter(concat, "msg");
                if (((Boolean) DebugLogFlag.enabled.invoke()).booleanValue()) {
                    Log.d("BannerAdView", concat);
                    return;
                }
                return;
            case 5:
                CardEventActivity cardEventActivity = (CardEventActivity) this.target;
                // Unlike id 1, there is no readiness check: the loaded ad is always shown.
                AdController adShowController = cardEventActivity.adSubscription;
                adShowController.show(cardEventActivity, new AdCallbackAction(1, cardEventActivity, (PaintingTaskBrief) this.argument));
                AnalyticsHolder.instance.reportAdShown("cardevent_pic");
                return;
            case 8:
                CardEventDialogFragment cardEventDialogFragment = (CardEventDialogFragment) this.target;
                // Ready holder: hide the loader, highlight the task row and dismiss; not ready:
                // show the ad with argument as the hosting activity.
                if (((LazyFlagHolder) cardEventDialogFragment.flagLazy.getValue()).isReady()) {
                    View view = cardEventDialogFragment.loadingView;
                    if (view != null) {
                        view.setVisibility(8);
                        Bundle arguments = cardEventDialogFragment.getArguments();
                        String string = arguments != null ? arguments.getString("task_id") : null;
                        // A missing task_id returns here, before the analytics below, so in the
                        // ready branch those two events are not sent.
                        if (string == null) {
                            return;
                        }
                        MultiTypeHandler multiTypeHandler = cardEventDialogFragment.handler;
                        if (multiTypeHandler != null) {
                            multiTypeHandler.highlightTaskRow(8, string);
                        }
                        // Dismissal errors are swallowed here, but not in the failure path of id
                        // 8.
                        try {
                            cardEventDialogFragment.dismissAllowingStateLoss();
                        } catch (Exception unused) {
                        }
                    } else {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
                        throw null;
                    }
                } else {
                    cardEventDialogFragment.adShowController.show((FragmentActivity) this.argument, new AdCallbackAction(2, cardEventDialogFragment, (FragmentActivity) this.argument));
                }
                AnalyticsHolder.instance.reportAdShown("cardevent_pic");
                EventReporter.reportEventName("CardEvent_GetImageDialog_AdonDisplayed");
                return;
            case 9:
                ((ItemAdHolder) this.argument).adListener.onLoaded(ad);
                return;
            case 10:
                ((ListItemAdHolder) this.argument).adListener.onLoaded(ad);
                return;
            case 11:
                ((ProgressAdHolder) this.target).adController.show((FragmentActivity) this.argument, new ProgressAdCallback((ProgressAdHolder) this.target));
                return;
            case 13:
                ((AdListenerWrapper) this.target).onLoaded(ad);
                return;
            case 16:
                ((PrincessEventGuideDialog) this.target).presenter.show((FragmentActivity) this.argument, new LoadingAdCallback((PrincessEventGuideDialog) this.target));
                return;
            case 17:
                RewardAdDialog rewardAdDialog = (RewardAdDialog) this.target;
                // Reports the show under "unlock" whatever the callback later does.
                rewardAdDialog.adShowController.show((FragmentActivity) this.argument, new AdCallbackAction(7, rewardAdDialog, (FragmentActivity) this.argument));
                AnalyticsHolder.instance.reportAdShown("unlock");
                return;
            case 18:
                DiamondAdHolder diamondAdHolder = (DiamondAdHolder) this.target;
                // Argument is the activity the ad is shown over.
                diamondAdHolder.adShowController.show((FragmentActivity) this.argument, new DiamondAdCallback(diamondAdHolder, 4));
                AnalyticsHolder.instance.reportAdShown("diamond");
                return;
            case 19:
                int i3 = PuzzleEventActivity.DEFAULT_INDEX;
                PuzzleEventActivity puzzleEventActivity = (PuzzleEventActivity) this.target;
                // Same readiness pattern as id 1: a ready launcher opens the task without showing
                // the ad.
                if (((LazyFlagHolder) puzzleEventActivity.taskDetailLauncher.getValue()).isReady()) {
                    ((LazyFlagHolder) puzzleEventActivity.taskDetailLauncher.getValue()).state = 9;
                    PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) this.argument;
                    puzzleEventActivity.openPaintingTask(paintingTaskBrief2);
                    View loadingView = puzzleEventActivity.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(8);
                    } else {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
                        throw null;
                    }
                } else {
                    puzzleEventActivity.adController.show(puzzleEventActivity, new AdCallbackAction(8, puzzleEventActivity, (PaintingTaskBrief) this.argument));
                }
                AnalyticsHolder.instance.reportAdShown("puzzleevent_pic");
                PaintingTaskBrief paintingTaskBrief3 = (PaintingTaskBrief) this.argument;
                PuzzleEventInfo puzzleEventInfo = puzzleEventActivity.puzzleEventInfo;
                // When puzzleEventInfo is null, the task id is compared with null, so the Image
                // event is reported unless the task id is null too.
                if (KotlinIntrinsics.areEqual(paintingTaskBrief3.getId(), puzzleEventInfo != null ? puzzleEventInfo.getPosterId() : null)) {
                    EventReporter.reportEventName("PuzzleEvent_GiftPoster_onAdDisplayed");
                    return;
                } else {
                    EventReporter.reportEventName("PuzzleEvent_Image_onAdDisplayed");
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onRewarded(int i, String str) {
        int i2 = this.classId;
        switch (i2) {
            case 0:
                AdListener adListener = (AdListener) this.target;
                if (adListener != null) {
                    adListener.onRewarded(i, str);
                    return;
                }
                return;
            case 2:
                ((AdListener) this.target).onRewarded(i, str);
                return;
            case 6:
                ((CardEventInfo) this.target).addItem(((CardEventInfo) this.target).getAdFreePropsNum());
                return;
            // Sets the flag that the following onClosed consumes, then posts the default
            // result. An unassigned view model throws after the flag is already set.
            case 12:
                HintsStoreBaseActivity hintsStoreBaseActivity = (HintsStoreBaseActivity) this.target;
                hintsStoreBaseActivity.rewardPending = true;
                HintRewardViewModel hintRewardViewModel = hintsStoreBaseActivity.hintRewardViewModel;
                if (hintRewardViewModel != null) {
                    hintRewardViewModel.postResult(HintResult.RESULT_DEFAULT);
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("hintRewardViewModel");
                    throw null;
                }
            case 13:
                return;
            case 14:
                // Grants 100 through the reward service, with argument as the Activity, then shows
                // a dialog in the child fragment manager with the same count; change both literals
                // together.
                PumpkinRewardFragment pumpkinRewardFragment = (PumpkinRewardFragment) this.target;
                pumpkinRewardFragment.getRewardService().showReward((Activity) this.argument, 100L);
                RewardPumpkinDialog rewardPumpkinDialog = new RewardPumpkinDialog();
                // Not cancelable, so back press or an outside touch cannot close the reward
                // dialog.
                rewardPumpkinDialog.setCancelable(false);
                Bundle bundle = new Bundle();
                bundle.putInt("count", 100);
                rewardPumpkinDialog.setArguments(bundle);
                FragmentManager childFragmentManager = pumpkinRewardFragment.getChildFragmentManager();
                KotlinIntrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                rewardPumpkinDialog.show(childFragmentManager, "reward_pumpkin_dialog");
                return;
            case 15:
                // Same as id 14, except the reward service comes from the fragment's lazy holder.
                ReaderFragment readerFragment = (ReaderFragment) this.target;
                ((PumpkinRewardService) readerFragment.rewardServiceLazy.getValue()).showReward((Activity) this.argument, 100L);
                RewardPumpkinDialog rewardPumpkinDialog2 = new RewardPumpkinDialog();
                rewardPumpkinDialog2.setCancelable(false);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("count", 100);
                rewardPumpkinDialog2.setArguments(bundle2);
                FragmentManager childFragmentManager2 = readerFragment.getChildFragmentManager();
                KotlinIntrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                rewardPumpkinDialog2.show(childFragmentManager2, "reward_pumpkin_dialog");
                return;
            default:
                return;
        }
    }

    @Override
    public void onCompleted() {
        // Only ids 0 and 2 react to completion.
        int i = this.classId;
        switch (i) {
            case 0:
                AdListener adListener = (AdListener) this.target;
                if (adListener != null) {
                    adListener.onCompleted();
                    return;
                }
                return;
            case 2:
                ((AdListener) this.target).onCompleted();
                return;
            default:
                return;
        }
    }

    /**
     * Argument-first constructor whose target is typed as an AdListener; callers passing a
     * listener use this order.
     */
    public AdListenerWrapper(Object argument, AdListener adListener, int classId) {
        this.classId = classId;
        this.argument = argument;
        this.target = adListener;
    }
}
