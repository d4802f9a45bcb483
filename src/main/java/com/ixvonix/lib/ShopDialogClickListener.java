/*
 * Routes clicks on a diamond shop dialog by kind: 0 cancels, 1 plays a rewarded video, 2 and 3 buy
 * the 1.99 and 3.99 coin packs, and any other value buys the 5.99 pack. All state is read from and
 * written to the DiamondAdHolder passed in, including its loading views, its purchase-in-progress
 * flag and the event name that prefixes each click report as name_onClick.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.Merchandise;

public final class ShopDialogClickListener implements View.OnClickListener {

    public final int kind;

    public final DiamondAdHolder dialog;

    public ShopDialogClickListener(DiamondAdHolder holder, int i) {

        this.kind = i;

        this.dialog = holder;

    }

    @Override
    public final void onClick(View view) {

        DiamondAdHolder diamondAdHolder = this.dialog;

        switch (this.kind) {

            case 0:

                EventReporter eventReporter = AnalyticsHolder.reporter;

                String eventName = StringUtils.concat(diamondAdHolder.eventName, "_onClick");

                Bundle bundle = new Bundle();

                bundle.putString("btn", "cancel");

                EventReporter.dispatchEvent(bundle, eventName);

                diamondAdHolder.dismissAllowingStateLoss();

                return;

            case 1:

                // pbAdLoading must already be bound, and a null view leads to the
                // uninitialized-property throw below.
                View view2 = diamondAdHolder.pbAdLoading;

                if (view2 != null) {

                    // 0 is View.VISIBLE, so while the spinner shows a load is in flight, and
                    // repeat taps do nothing and report nothing.
                    if (view2.getVisibility() != 0) {

                        LazyValue3 lazyValue3 = AdRegistry.value;

                        FragmentActivity activity = diamondAdHolder.getActivity();

                        // With no attached activity the ad is skipped, but the video click is
                        // still reported below.
                        if (activity != null) {

                            View view3 = diamondAdHolder.pbAdLoading;

                            if (view3 != null) {

                                // Shows the spinner and hides the video icon with 8, View.GONE,
                                // before loading, which also blocks further taps through the
                                // visibility check above.
                                view3.setVisibility(0);

                                View view4 = diamondAdHolder.ivAdDiamondVideo;

                                if (view4 != null) {

                                    view4.setVisibility(8);

                                    // The should-show event is reported before the load starts,
                                    // whether or not an ad is then shown.
                                    EventReporter.reportAdEventWithDefaults$default(AnalyticsHolder.reporter, AdEventCode.AD_EVENT_CODE_SHOULD_SHOW_AD, false, null, null, null, 30);

                                    AdListenerWrapper adListenerWrapper = new AdListenerWrapper(18, diamondAdHolder, activity);

                                    diamondAdHolder.rewardedAd.loadAndShow(activity, adListenerWrapper);

                                } else {

                                    KotlinChecks.throwUninitialized("ivAdDiamondVideo");

                                    throw null;

                                }

                            } else {

                                KotlinChecks.throwUninitialized("pbAdLoading");

                                throw null;

                            }

                        }

                        EventReporter eventReporter3 = AnalyticsHolder.reporter;

                        TrackingUtils.reportParam("btn", "video", ErrorLogUtil.buildString(new StringBuilder(), diamondAdHolder.eventName, "_onClick"));

                    }

                    return;

                }

                KotlinChecks.throwUninitialized("pbAdLoading");

                throw null;

            case 2:

                boolean enabled = FeatureFlags.isEnabled;

                Merchandise merchandise = DebugFlags.findMerchandise("1.99usd_400coins");

                // A purchase already in flight blocks the click entirely, with no report.
                if (!diamondAdHolder.purchaseInProgress) {

                    // A missing or non-purchasable product skips the purchase but still reports
                    // the click: tapping 1.99 when the lookup returns null still sends btn=1.99.
                    if (merchandise != null && merchandise.purchasable) {

                        // PurchaseItem pairs the product ID with the inapp type and the
                        // merchandise found for it.
                        diamondAdHolder.purchase(new PurchaseItem("1.99usd_400coins", "inapp", merchandise));

                    }

                    EventReporter eventReporter4 = AnalyticsHolder.reporter;

                    TrackingUtils.reportParam("btn", "1.99", ErrorLogUtil.buildString(new StringBuilder(), diamondAdHolder.eventName, "_onClick"));

                    return;

                }

                return;

            case 3:

                boolean enabled2 = FeatureFlags.isEnabled;

                Merchandise merchandise2 = DebugFlags.findMerchandise("3.99usd_1000coins");

                // Same flow as the 1.99 pack, for the 3.99 product ID.
                if (!diamondAdHolder.purchaseInProgress) {

                    if (merchandise2 != null && merchandise2.purchasable) {

                        diamondAdHolder.purchase(new PurchaseItem("3.99usd_1000coins", "inapp", merchandise2));

                    }

                    EventReporter eventReporter5 = AnalyticsHolder.reporter;

                    TrackingUtils.reportParam("btn", "3.99", ErrorLogUtil.buildString(new StringBuilder(), diamondAdHolder.eventName, "_onClick"));

                    return;

                }

                return;

            // Kinds 4 and above all land here and buy the 5.99 pack.
            default:

                boolean enabled3 = FeatureFlags.isEnabled;

                Merchandise merchandise3 = DebugFlags.findMerchandise("5.99usd_2000coins");

                if (!diamondAdHolder.purchaseInProgress) {

                    if (merchandise3 != null && merchandise3.purchasable) {

                        diamondAdHolder.purchase(new PurchaseItem("5.99usd_2000coins", "inapp", merchandise3));

                    }

                    EventReporter eventReporter6 = AnalyticsHolder.reporter;

                    TrackingUtils.reportParam("btn", "5.99", ErrorLogUtil.buildString(new StringBuilder(), diamondAdHolder.eventName, "_onClick"));

                    return;

                }

                return;

        }

    }

}
