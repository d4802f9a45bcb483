/*
 * Turns a click into one action on the finished-task activity, chosen by the int code given at
 * construction. Each instance is bound to one activity and one code. onClick reads the code and
 * calls the activity's own handlers for most codes. The native-ad close path instead tears down
 * the ad's listener and refresh timer here, and the fallback path builds and shows the watermark
 * dialog.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.ad.AdRefreshTimer;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 14 each select a case; any other value falls through to the watermark dialog.
     */
    public final int action;
    public final TaskFinishedWithRecommendListActivity activity;

    public ActivityClickListener(TaskFinishedWithRecommendListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public ActivityClickListener(TaskFinishedWithRecommendListActivity activity, String name, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TaskFinishedWithRecommendListActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onCloseClick();
                return;
            case 1:
                // Codes 1 and 6 both continue with true, while code 3 continues with false.
                activity.onContinueClick(true);
                return;
            case 2:
                activity.onShareClick();
                return;
            case 3:
                activity.onContinueClick(false);
                return;
            case 4: {
                // The closed flag is set before any view is touched, so it is recorded even when
                // the ad views are absent.
                activity.nativeAdClosed = true;
                View adContainer = activity.nativeAdContainer;
                if (adContainer != null) {
                    // 8 is View.GONE, so the container is hidden and takes no layout space.
                    adContainer.setVisibility(8);
                }
                AdBannerView adView = activity.nativeAdView;
                if (adView != null) {
                    adView.setVisibility(8);
                }
                AdBannerView listenerOwner = activity.nativeAdView;
                if (listenerOwner != null) {
                    BannerAdStateListener adListener = listenerOwner.lifecycleCallback;
                    if (adListener != null) {
                        // Dropping the banner's callback from the shared listener list stops ad
                        // state updates from reaching a closed banner.
                        AdStateManager.instance.listeners.remove(adListener);
                    }
                }
                AdBannerView timerOwner = activity.nativeAdView;
                if (timerOwner != null) {
                    // Removing the pending runnable and then nulling the timer keeps a scheduled
                    // refresh from running on the closed ad.
                    AdRefreshTimer refreshTask = timerOwner.refreshTimer;
                    if (refreshTask != null) {
                        ((Handler) refreshTask.handler).removeCallbacks(refreshTask.refreshRunnable);
                    }
                    timerOwner.refreshTimer = null;
                }
                AdBannerView activeOwner = activity.nativeAdView;
                if (activeOwner != null) {
                    activeOwner.setAdShown(false);
                }
                EventReporter.logEvent("TaskFinishedActivity_Native_AdClose");
                return;
            }
            case 5:
                // Code 5 only checks the activity and logs the store click; no screen is opened
                // here.
                KotlinChecks.checkNotNullParameter(activity, "context");
                EventReporter.logEvent("Library_DiamondStore_onClick");
                return;
            case 6:
                activity.onContinueClick(true);
                return;
            case 7: {
                View moreOptions = activity.moreOptionsView;
                // 0 is View.VISIBLE, so a visible panel is hidden and a missing or hidden one is
                // shown; a visible panel gives showMoreOptions(false).
                activity.showMoreOptions(!(moreOptions != null && moreOptions.getVisibility() == 0));
                return;
            }
            case 8:
                // Codes 8 and 9 open the same target with the activity's page source and the
                // finishedpage tag.
                DebugFlags.openFromPage(activity, activity.pageSource, "finishedpage");
                return;
            case 9:
                DebugFlags.openFromPage(activity, activity.pageSource, "finishedpage");
                return;
            case 10:
                activity.onHomeClick();
                return;
            case 11:
                activity.onHomeClick();
                return;
            case 12:
                activity.onNextClick();
                return;
            case 13:
                activity.onNextClick();
                return;
            case 14:
                activity.onShareClick();
                return;
            default: {
                // Codes outside 0 to 14 land here; for example, 15 builds a non-cancelable dialog,
                // keeps it on the activity and wires its confirm step to ActivityCallback code 3.
                RemoveWatermarkDialog dialog = new RemoveWatermarkDialog();
                dialog.setCancelable(false);
                activity.removeWatermarkDialog = dialog;
                dialog.onConfirm = new ActivityCallback(activity, 3);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                KotlinChecks.requireValueNotNull(supportFragmentManager, "getSupportFragmentManager(...)");
                dialog.show(supportFragmentManager, "remove_watermark");
                EventReporter.logEvent("WaterMark_CloseButton_onClick");
                return;
            }
        }
    }
}
