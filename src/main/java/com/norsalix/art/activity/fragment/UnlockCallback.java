package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.RewardAdManager;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The journey stage dialog's side of the "watch an ad to unlock" dialog for one picture: the
 * unlock ad's state and load, showing it, paying with an ad ticket, and the store.
 */
public final class UnlockCallback implements WatchAdDialog.Listener {
    private final JourneyTaskListFragment fragment;
    private final PaintingTaskBrief task;

    public UnlockCallback(JourneyTaskListFragment fragment, PaintingTaskBrief task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public boolean isAdLoaded(boolean withBottomAd) {
        return JourneyTaskListFragment.isUnlockAdAvailable(fragment);
    }

    @Override
    public void loadAd(boolean withBottomAd) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (AdManager.useRewardVideo("unlock")) {
            RewardAdManager.load(activity, "unlock");
        } else {
            AdManager.loadAd(activity, "unlock", PaintingTaskListFragment.unlockAdPlacement);
        }
    }

    @Override
    public void onWatchAd(boolean withBottomAd) {
        JourneyTaskListFragment.showUnlockRewardAd(fragment, task);
    }

    /** A spent ticket counts as the picture's ad. */
    @Override
    public boolean onUseTicket() {
        AdTicketViewModel tickets = fragment.adTicketViewModel;
        if (tickets == null || !tickets.useTicket()) {
            return false;
        }
        fragment.rememberEnterAdShown(task.getId(), true);
        return true;
    }

    @Override
    public void onStoreClick() {
        onUnlockAllClick();
    }

    @Override
    public void onUnlockAllClick() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && fragment.isAdded()) {
            fragment.startActivity(ChristmasPromotionActivity.IntentFactory.createIntent(activity, false, null, null, "unlock_all", 40));
        }
    }

    @Override
    public void onUnlocked() {
        JourneyTaskListFragment.openTaskActivity(fragment, task);
    }

    /** Closing the dialog without unlocking leaves the picture locked. */
    @Override
    public void onClosed() {
    }
}
