/*
 * Answers the watch-ad dialog that onTaskClick shows for a locked task, linking its buttons to the
 * host activity and to the unlock helpers in EventTaskListener. Skip and cancel open the task at
 * once. Premium sends the user to the promotion screen and leaves the task id pending for the
 * activity's result. Ad results and closings reload ads or start the other unlock route, and the
 * ticket check records the enter ad as shown when it grants access.
 */
package com.norsalix.art.activity;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.AdPromptHelper;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.RewardedVideoManager;
import com.ixvonix.lib.UnlockTracker;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.WatchAdDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class UnlockDialogCallback implements WatchAdDialog.Callback {
    public final ModuleEventDetailActivity activity;
    public final EventTaskListener listener;
    public final PaintingTaskBrief task;
    public final FragmentManager fragmentManager;

    public UnlockDialogCallback(ModuleEventDetailActivity host, EventTaskListener eventTaskListener, PaintingTaskBrief item, FragmentManager fragmentManager2) {
        this.activity = host;
        this.listener = eventTaskListener;
        this.task = item;
        this.fragmentManager = fragmentManager2;
    }

    @Override
    public final void onPurchaseClick() {
        if (PromotionStoreDialog.PromotionStoreDialogFactory.canShow(this.activity)) {
            PromotionStoreDialog.PromotionStoreDialogFactory.create("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    /**
     * With isRewardedVideo false, this gives the same readiness value onTaskClick uses. With true,
     * it is native ad availability when the unlock placement is enabled, and false otherwise.
     */
    @Override
    public final boolean canUnlock(boolean isRewardedVideo) {
        boolean result;
        if (isRewardedVideo) {
            EventTaskListener eventTaskListener = this.listener;
            result = AdManager.isEnabled("unlock")
                    ? AdManager.canShowAd(eventTaskListener.host, PaintingTaskListFragment.unlockAdLocations)
                    : false;
        } else {
            EventTaskListener eventTaskListener2 = this.listener;
            result = AdManager.isEnabled("unlock") ? RewardedVideoManager.isReady("unlock")
                    : AdManager.canShowAd(eventTaskListener2.host, PaintingTaskListFragment.unlockAdLocations);
        }
        return result;
    }

    /**
     * After a rewarded result, the unlock locations are reloaded only when unlock is enabled.
     * After a native result, enabled unlock shows the unlock prompt and disabled unlock reloads
     * the locations.
     */
    @Override
    public final void onAdResult(boolean isRewardedVideo) {
        if (isRewardedVideo) {
            AdManager adManager = AdManager.INSTANCE;
            if (AdManager.isEnabled("unlock")) {
                AdManager.loadAd(adManager, this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
            }
        } else {
            AdManager adManager2 = AdManager.INSTANCE;
            if (AdManager.isEnabled("unlock")) {
                AdPromptHelper.showPrompt(this.activity, "unlock", false, 12);
            } else {
                AdManager.loadAd(adManager2, this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
            }
        }
    }

    /**
     * The task id is stored before launching, so onActivityResult can open the task when the
     * promotion screen returns RESULT_OK for request 104.
     */
    @Override
    public final void onGoPremium() {
        this.activity.pendingTaskId = this.task.getId();
        ModuleEventDetailActivity moduleEventDetailActivity = this.activity;
        startActivityForResultWithSafeDk(moduleEventDetailActivity,
                ChristmasPromotionActivity.IntentFactory.createIntent(moduleEventDetailActivity, false, null, null, "unlock_all", 56), 104);
    }

    /**
     * Closing one ad kind starts an unlock through another route. A closed rewarded video leads to
     * the native path, but only when unlock is enabled. A closed native ad leads to rewarded video
     * when unlock is enabled, and to native again otherwise.
     */
    @Override
    public final void onAdClosed(boolean isRewardedVideo) {
        if (isRewardedVideo) {
            if (AdManager.isEnabled("unlock")) {
                this.listener.unlockByNativeAd(this.activity, this.task.getId());
            }
        } else {
            if (AdManager.isEnabled("unlock")) {
                this.listener.unlockByRewardedVideo(this.activity, this.task.getId());
            } else {
                this.listener.unlockByNativeAd(this.activity, this.task.getId());
            }
        }
    }

    /**
     * A query with side effects: when the ticket or billing check grants access, the task is
     * recorded as shown-enter-ad with ignoreFlag true, so it is written whatever the global flag,
     * and the special-card unlock is tracked.
     */
    @Override
    public final boolean isTicketAvailable() {
        Boolean enableAdTicket = AppConfig.enableAdTicket;
        KotlinIntrinsics.checkNotNullExpressionValue(enableAdTicket, "enableAdTicket");
        boolean available;
        if (enableAdTicket) {
            AdTicketViewModel adTicketViewModel = this.activity.adTicketViewModel;
            if (adTicketViewModel == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
            available = adTicketViewModel.canUseTicket();
        } else {
            BillingViewModel billingViewModel = this.activity.billingViewModel;
            // With no billing view model, the answer is false.
            if (billingViewModel != null) {
                available = billingViewModel.canShowAd(AdPlacement.SPECIAL_CARD);
            } else {
                available = false;
            }
        }
        if (available) {
            this.listener.markShownEnterAd(this.task.getId(), true);
            UnlockTracker.markUnlocked("ad_special_card");
        }
        return available;
    }

    /**
     * Skipping opens the task without any ad; onTaskClick already marked it unlocked before
     * showing the dialog.
     */
    @Override
    public final void onSkip() {
        this.activity.openTask(this.task.getId());
    }

    @Override
    public final void onCancel() {
        this.activity.openTask(this.task.getId());
    }

    /**
     * Returns without starting anything on a null intent; otherwise reports the intent to
     * BrandSafetyUtils and starts it for the given request code.
     */
    public static void startActivityForResultWithSafeDk(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }
}
