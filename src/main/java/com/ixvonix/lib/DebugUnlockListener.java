package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.fragment.WatchAdDialog;

/**
 * The debug screen's side of the "watch an ad to unlock" dialog it previews: the dialog's choices
 * go to the rewarded video of the place the preview is opened for, the ad tickets and the store,
 * with no picture behind them.
 */
public final class DebugUnlockListener implements WatchAdDialog.Listener {
    private final FragmentActivity activity;
    private final String placement;

    public DebugUnlockListener(FragmentActivity activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public boolean isAdLoaded(boolean withBottomAd) {
        return RewardAdManager.isReady(placement);
    }

    @Override
    public void loadAd(boolean withBottomAd) {
        RewardAdManager.load(activity, placement);
    }

    @Override
    public void onWatchAd(boolean withBottomAd) {
        RewardAdManager.show(placement);
    }

    @Override
    public boolean onUseTicket() {
        return new ViewModelProvider(activity).get(AdTicketViewModel.class).useTicket();
    }

    @Override
    public void onStoreClick() {
        onUnlockAllClick();
    }

    @Override
    public void onUnlockAllClick() {
        activity.startActivity(ChristmasPromotionActivity.IntentFactory.createIntent(activity, false, null, null, "unlock_all", 40));
    }

    @Override
    public void onUnlocked() {
        ToastMaker.makeText(activity, "Unlocked: " + placement, 0, 0).show();
    }

    /** Closing the preview leaves nothing to undo. */
    @Override
    public void onClosed() {
    }
}
