package com.norsalix.art.activity;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.DailyTaskAdapter;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.WatchAdState;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.WatchAdDialog;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The daily card's answers to the watch-ad dialog for one picture (the twin of the event detail's
 * UnlockDialogCallback): the unlock ad's state and load, showing it, an ad ticket, the store and
 * the premium offer. Skipping or cancelling opens the picture.
 */
public final class DailyUnlockDialogCallback implements WatchAdDialog.Callback {
    private final DailyDetailActivity activity;
    private final DailyTaskAdapter.TaskClickListener listener;
    private final PaintingTaskBrief task;
    private final FragmentManager fragmentManager;

    public DailyUnlockDialogCallback(DailyDetailActivity activity, DailyTaskAdapter.TaskClickListener listener,
                                     PaintingTaskBrief task, FragmentManager fragmentManager) {
        this.activity = activity;
        this.listener = listener;
        this.task = task;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean canUnlock(boolean isRewardedVideo) {
        return AdManager.useRewardLoader("unlock") ? RewardAdManager.isReady("unlock")
                : AdManager.isAdReady(activity, PaintingTaskListFragment.unlockAdLocations);
    }

    @Override
    public void onAdResult(boolean isRewardedVideo) {
        if (AdManager.useRewardLoader("unlock")) {
            RewardAdManager.load(activity, "unlock");
        } else {
            AdManager.loadAd(AdManager.INSTANCE, activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
        }
    }

    /** The dialog's ad was chosen: the reward video, or the interstitial, shows for the picture. */
    @Override
    public void onAdClosed(boolean isRewardedVideo) {
        WatchAdState watchAd = new WatchAdState();
        String taskId = task.getId();
        if (AdManager.useRewardLoader("unlock")) {
            RewardAdManager.show(new RewardUnlockCallback(activity, watchAd, taskId, listener), "unlock", true);
        } else if (!AdManager.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdLocations,
                new AdmobUnlockCallback(activity, activity, watchAd, taskId, listener))) {
            activity.openPaintingTask(taskId);
        }
    }

    /** A ticket spent for the picture counts as its ad. */
    @Override
    public boolean isTicketAvailable() {
        AdTicketViewModel tickets = activity.adTicketViewModel;
        return tickets != null && tickets.useTicket();
    }

    @Override
    public void onPurchaseClick() {
        if (PromotionStoreDialog.canShow(activity)) {
            PromotionStoreDialog.newInstance("purchase").show(fragmentManager, "promotion_store_dialog");
        }
    }

    /** The premium offer; a purchase (request 102, handled by the screen) opens the picture. */
    @Override
    public void onGoPremium() {
        activity.pendingTaskId = task.getId();
        activity.startActivityForResult(
                ChristmasPromotionActivity.IntentFactory.createIntent(activity, false, null, null, "unlock_all", 40), 102);
    }

    @Override
    public void onSkip() {
        activity.openPaintingTask(task.getId());
    }

    @Override
    public void onCancel() {
        activity.openPaintingTask(task.getId());
    }
}
