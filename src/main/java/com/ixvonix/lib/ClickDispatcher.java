/*
 * Single click listener that runs one of several unrelated actions chosen by kind, using two
 * stored objects whose types depend on that kind. Each branch casts first and second to what it
 * expects and then does its UI, billing or navigation work. Many branches also log an analytics
 * event through EventTracker or TrackingHelper. The one activity start, in kind 7, goes through
 * the static wrapper rather than calling startActivity directly.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.ObserverAdapter;
import com.norsalix.art.activity.SelectThemeActivity;
import com.norsalix.art.activity.fragment.SkinThemeData;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.VipCoupon;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.lang.ref.Reference;
import java.util.HashSet;

import kotlin.Pair;
import kotlinx.coroutines.Dispatchers;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 11 have their own cases and any other value goes to the
     * default case.
     */
    public final int kind;
    /**
     * Holds whatever the chosen kind expects; for kind 3, first is a CouponAdapter and second a
     * VipCoupon. A pair of the wrong types fails with ClassCastException on click.
     */
    public final Object first;
    public final Object second;

    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Argument order is reversed against the fields: the String goes into first and the object
     * into second, matching kinds such as 0, 1, 2 and 5 that read first as a String.
     */
    public ClickDispatcher(int i, Object obj, String str) {
        this.kind = i;
        this.second = obj;
        this.first = str;
    }

    /**
     * Logs the call and returns without starting anything when the intent is null; otherwise it
     * passes the intent to detectAdClick and then starts the activity.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        activity.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        // Only kind 3 uses str, to hold the product id picked from the coupon type.
        String str = null;
        Object obj = this.second;
        Object obj2 = this.first;
        int i = this.kind;
        switch (i) {
            case 0: {
                boolean enabled = EventTracker.enabled;
                // Prefer the current activity, then the app context, then the application instance
                Reference activityRef = ContextCache.reference;
                Context context;
                if (activityRef == null || (context = (Context) activityRef.get()) == null) {
                    context = AppContextHelper.getContext();
                    if (context == null) {
                        context = PaintingApplication.instance;
                        // Throws if none of the three sources gave a context.
                        KotlinChecks.checkNotNull(context);
                    }
                }
                // The id from first is added to the saved cancel set; adding an id already present
                // leaves the set unchanged. The context is looked up again the same way before the
                // set is written back.
                HashSet cancelList = PrefUtils.getStringSet(context, "prefTransferCancelList");
                cancelList.add((String) obj2);
                Reference activityRef2 = ContextCache.reference;
                Context context2;
                if (activityRef2 == null || (context2 = (Context) activityRef2.get()) == null) {
                    context2 = AppContextHelper.getContext();
                    if (context2 == null) {
                        context2 = PaintingApplication.instance;
                        KotlinChecks.checkNotNull(context2);
                    }
                }
                PrefUtils.putStringSet(context2, "prefTransferCancelList", cancelList);
                // The listener is told only after the set has been written, so the id is already
                // recorded when onCancelled runs.
                TransferListener transferListener = ((TransferPrompt) obj).listener;
                if (transferListener != null) {
                    transferListener.onCancelled();
                    return;
                }
                return;
            }
            case 1:
                AdsModule.instance.getClass();
                GetImageDialog dialog = (GetImageDialog) obj;
                String cardName = (String) obj2;
                // There are four outcomes. Ads off, or a rewarded ad that is not ready, both grant
                // the card at once through the callback and close the dialog. A ready but unloaded
                // ad makes the clicked view visible and starts a job on the main dispatcher,
                // leaving the dialog open. A loaded ad is shown and the dialog is closed.
                if (!AdConfig.adsEnabled) {
                    Callback callback = dialog.callback;
                    if (callback != null) {
                        callback.invoke(cardName);
                    }
                    dialog.dismissAllowingStateLoss();
                } else if (!dialog.rewardedAd.isReady(true)) {
                    Callback callback2 = dialog.callback;
                    if (callback2 != null) {
                        callback2.invoke(cardName);
                    }
                    dialog.dismissAllowingStateLoss();
                } else if (!dialog.rewardedAd.isLoaded()) {
                    // view must be non-null here because it is made visible and handed to the job.
                    KotlinChecks.checkNotNull(view);
                    view.setVisibility(0);
                    ActivityIntentFactory.launch(ContextUtil.scopeOf(Dispatchers.getMain()), null, null, new GetImageAdJob(dialog, cardName, view, null), 3);
                } else {
                    dialog.showAd();
                    dialog.dismissAllowingStateLoss();
                }
                // The click is logged with the card name on all four paths.
                EventTracker tracker = Tracking.tracker;
                TrackingHelper.logParam("cardName", cardName, "PrincessEvent_GetImageDialog_onClick");
                return;
            case 2:
                EventTracker tracker2 = Tracking.tracker;
                Bundle bundle = new Bundle();
                // The push id is logged before anything else, even when no handler is set.
                bundle.putString("push_id", (String) obj2);
                EventTracker.log(bundle, "Push_Window_ColorButton_onClick");
                PushDialog pushDialog = (PushDialog) obj;
                PushClickHandler handler = pushDialog.clickHandler;
                if (handler != null) {
                    BaseTabFragment fragment = (BaseTabFragment) handler.host;
                    // Nothing opens unless the host fragment is still added. Image_onClick is
                    // logged whenever it is added, even if getActivity returns null and no job
                    // starts.
                    if (fragment.isAdded()) {
                        String payload = (String) handler.payload;
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                            Dispatchers provider = Dispatchers.INSTANCE;
                            // The job runs on the IO dispatcher within the fragment's lifecycle
                            // scope.
                            ActivityIntentFactory.launch(scope, DispatchersHolder.io, null, new OpenPushTaskJob(payload, fragment, activity, null), 2);
                        }
                        TrackingHelper.logParam("from", "push", "Image_onClick");
                    }
                }
                // The dialog is dismissed on every path; the state-loss variant avoids failing
                // when the host has already saved its state.
                pushDialog.dismissAllowingStateLoss();
                return;
            case 3:
                CouponPurchaseHandler purchaseHandler = ((CouponAdapter) obj2).purchaseHandler;
                VipCoupon vipCoupon = (VipCoupon) obj;
                // Without a purchase handler no purchase starts, but the click is still logged
                // below.
                if (purchaseHandler != null) {
                    BillingViewModel billing = (BillingViewModel) new ViewModelProvider(purchaseHandler.activity).get(BillingViewModel.class);
                    // An existing subscription only shows a toast and skips the purchase.
                    if (billing.isSubscribed()) {
                        int toastValue = ToastDefaults.value;
                        ToastUtils.makeText(purchaseHandler.activity, StringRes.toast_message_already_subscribe, 0).show();
                    } else {
                        // The purchase-state observer is bound to the fragment's view lifecycle
                        // and is registered before the purchase starts.
                        billing.purchaseState.observe(purchaseHandler.fragment.getViewLifecycleOwner(), new ObserverWrapper(3, new DispatchCallback(9, vipCoupon, purchaseHandler.fragment)));
                        // Coupon type maps to a subscription product: 0 is year, 1 is month and 2
                        // is week, so type 1 gives 3.99usd_month_discount. Any other type leaves
                        // str null, and no purchase starts.
                        int couponType = vipCoupon.getCouponType();
                        if (couponType != 0) {
                            if (couponType == 1) {
                                str = "3.99usd_month_discount";
                            } else if (couponType == 2) {
                                str = "1.99usd_week_discount";
                            }
                        } else {
                            str = "8.99usd_year_discount";
                        }
                        if (str != null) {
                            BillingViewModel.purchase(billing, purchaseHandler.activity, str, "subs", null, 56);
                        }
                    }
                }
                EventTracker tracker3 = Tracking.tracker;
                Bundle bundle2 = new Bundle();
                int couponType2 = vipCoupon.getCouponType();
                // Uses the same type mapping as a label, with an empty string for unknown types;
                // it is logged whether or not a purchase began.
                bundle2.putString("type",
                        couponType2 != 0 ? couponType2 != 1 ? couponType2 != 2 ? "" : "week" : "month" : "year");
                EventTracker.log(bundle2, "RemainingVIP_onClick");
                return;
            case 4:
                GroupSelectListener groupListener = ((ColorGroupAdapter) obj2).listener;
                if (groupListener != null) {
                    ColorGroup colorGroup = (ColorGroup) obj;
                    int taskRequestCode = PaintingTaskActivity.DEFAULT_FLAG;
                    PaintingTaskActivity paintingTaskActivity = groupListener.activity;
                    // A click is ignored while the activity is exiting or when the group is
                    // already the active one.
                    if (!paintingTaskActivity.isExiting()) {
                        PaintingTask paintingTask = paintingTaskActivity.paintingTask;
                        int groupIndex = colorGroup.index;
                        // With no painting task the comparison is skipped: no group is activated,
                        // but the view is still redrawn.
                        if (paintingTask == null || groupIndex != paintingTask.getActivatedGroup()) {
                            PaintingTask paintingTask2 = paintingTaskActivity.paintingTask;
                            if (paintingTask2 != null) {
                                paintingTask2.activateGroup(groupIndex);
                            }
                            View taskView = paintingTaskActivity.taskView;
                            if (taskView != null) {
                                taskView.invalidate();
                                paintingTaskActivity.updateGroupProgress();
                                View guideView = paintingTaskActivity.getPaintGuideView();
                                // The long-press guide appears only when the paint guide view is
                                // absent or not visible and the stored flag is still false; it is
                                // shown as non-cancelable.
                                if ((guideView == null || guideView.getVisibility() != 0) && !PrefUtils.getBoolean(paintingTaskActivity, "prefLongPressGuideShown", false)) {
                                    FragmentManager supportFragmentManager = paintingTaskActivity.getSupportFragmentManager();
                                    KotlinChecks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                                    LongPressGuideDialog guideDialog = new LongPressGuideDialog();
                                    guideDialog.setCancelable(false);
                                    guideDialog.show(supportFragmentManager, "long_press_guide_dialog");
                                    return;
                                }
                                return;
                            }
                            // A taskView that was never assigned raises an uninitialized-property
                            // error instead of being skipped.
                            KotlinChecks.throwUninitialized("taskView");
                            throw null;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                int themeRequestCode = SelectThemeActivity.requestCode;
                EventTracker tracker4 = Tracking.tracker;
                // The close is logged with the theme type from first before the activity finishes.
                EventTracker.log(BundleKt.bundleOf(new Pair("button", "Close"), new Pair("type", (String) obj2)), "Theme_Module_UI_onClick");
                ((SelectThemeActivity) obj).finish();
                return;
            case 6:
                EventTracker tracker5 = Tracking.tracker;
                TrackingHelper.logParam("button", "share greeting cards", "ShareCard_Page_onClick");
                CardShareFragment sharePage = (CardShareFragment) obj2;
                View cardView = sharePage.cardView;
                if (cardView != null) {
                    // The share work is posted to cardView's message queue rather than run inline
                    // in the click.
                    cardView.post(new TaskRunnable(19, sharePage, (FragmentActivity) obj));
                    return;
                } else {
                    KotlinChecks.throwUninitialized("cardView");
                    throw null;
                }
            case 7:
                ThemeClickHandler themeHandler = ((ThemeListAdapter) obj2).listener;
                if (themeHandler != null) {
                    ThemeItem themeItem = (ThemeItem) obj;
                    // A theme needs (level + 1) * 5. Level 2 needs 15: a count of 12 shows the
                    // unlock tip, while a count of 15 opens the theme screen with the theme's
                    // type.
                    int required = (themeItem.level + 1) * 5;
                    SkinThemeStore store = SkinThemeManager.shared;
                    ((SkinThemeManager) themeHandler.themeManager).getClass();
                    int count = ((SkinThemeData) themeHandler.skinData).count;
                    Object activityObj = themeHandler.activity;
                    if (count < required) {
                        int toastValue2 = ToastDefaults.value;
                        ToastUtils.makeText((FragmentActivity) activityObj, StringRes.unlock_theme_tips, 1).show();
                    } else {
                        EventTracker tracker6 = Tracking.tracker;
                        EventTracker.log(BundleKt.bundleOf(new Pair("type", themeItem.type)), "Theme_Module_onClick");
                        int themeRequestCode2 = SelectThemeActivity.requestCode;
                        FragmentActivity fragmentActivity = (FragmentActivity) activityObj;
                        Intent intent = new Intent(fragmentActivity, SelectThemeActivity.class);
                        intent.putExtra("extra_theme_type", themeItem.type);
                        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(fragmentActivity, intent);
                    }
                }
                return;
            case 8:
                EventClickHandler eventHandler = ((EventHistoryAdapter) obj2).listener;
                if (eventHandler != null) {
                    EventItem eventItem = (EventItem) obj;
                    EventPage eventPage = eventHandler.page;
                    // The event opens first. The history event is logged only while the page shows
                    // history, but EventPage_Event_onClick is logged every time; both use the item
                    // id.
                    eventPage.openEvent(eventItem, "event");
                    if (eventPage.showingHistory) {
                        EventTracker tracker7 = Tracking.tracker;
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("eventName", eventItem.getId());
                        EventTracker.log(bundle3, "EventPage_Historyevent_onClick");
                    }
                    EventTracker tracker8 = Tracking.tracker;
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("eventKey", eventItem.getId());
                    bundle4.putString("type", "puzzle");
                    bundle4.putString("from", "history");
                    EventTracker.log(bundle4, "EventPage_Event_onClick");
                    return;
                }
                return;
            case 9:
                UnlockEventsDialog unlockDialog = (UnlockEventsDialog) obj2;
                // An earlier purchase only shows a toast and returns, with no event logged.
                if (((BillingViewModel) unlockDialog.billingViewModel.getValue()).isPurchased()) {
                    int toastValue3 = ToastDefaults.value;
                    ToastUtils.makeText((FragmentActivity) obj, StringRes.toast_message_already_purchase, 0).show();
                    return;
                }
                EventTracker tracker9 = Tracking.tracker;
                EventTracker.log(BundleKt.bundleOf(new Pair("from", "popup")), "event_pay_entry_click");
                boolean flagEnabled = FeatureFlags.enabled;
                // Starts the one-time in-app purchase with a callback tied to the dialog.
                BillingViewModel.purchase((BillingViewModel) unlockDialog.billingViewModel.getValue(), (FragmentActivity) obj, "19.99_unlock_all_event_pics", "inapp", new UnlockEventsCallback(unlockDialog, 1), 24);
                return;
            // Kinds 10, 11 and any unrecognized kind hand the two stored objects and the clicked
            // view to other classes.
            case 10:
                ((com.zmaticoo.sdk.base.common.pop.a) obj2).a((Context) obj, view);
                return;
            case 11:
                com.ironsource.ci.b((com.ironsource.ci) obj2, (com.ironsource.ci.b) obj, view);
                return;
            // Any kind outside 0 to 11 ends here and casts first to String.
            default:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b) obj, (String) obj2, view);
                return;
        }
    }
}
