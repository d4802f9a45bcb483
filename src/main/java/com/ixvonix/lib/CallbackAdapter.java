/*
 * Multiplexes many ad callbacks through one AdListener subclass: the kind code picks the behaviour
 * of every callback, and the three Object fields are cast to different types for each kind. Kind 0
 * forwards to a wrapped listener in first, using an AdController in second and an AdLoadable in
 * third to track show timing and reset a per-config frequency counter. Other kinds drive screens:
 * on load they show the ad through the host's controller with a follow-up callback, on failure
 * they hide loading views or show toasts, and on impression or show they report analytics, hide
 * views or open a module screen. Callbacks a kind does not handle return without doing anything.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.HintsStoreBaseActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

/**
 * Shared ad callback; {@code kind} selects which screen the callback serves and how the
 * three captured objects are interpreted.
 */
public final class CallbackAdapter extends AdListener {
    /**
     * Fixed at construction; it decides which casts of first, second and third are valid, so a
     * wrong pairing fails with a ClassCastException when a callback runs.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Neither constructor checks the objects against the kind; the caller must pass the types that
     * each switch branch casts to.
     */
    public CallbackAdapter(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always creates kind 7, whose branches treat first as the hints store activity, second as the
     * controller that shows the ad and third as the listener for that show.
     */
    public CallbackAdapter(AdController second, HintsStoreBaseActivity first, AdListenerWrapper third) {
        this.kind = 7;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    private final void reportEvent(int code, String message) {
    }

    /**
     * Does nothing for a null intent; otherwise logs the call and passes the intent to
     * BrandSafetyUtils.detectAdClick before starting the activity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        context.startActivity(intent);
    }

    @Override
    public void onClosed() {
        switch (this.kind) {
            case 0:
                ((AdListener) this.first).onClosed();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCompleted() {
        switch (this.kind) {
            case 0:
                ((AdListener) this.first).onCompleted();
                return;
            default:
                return;
        }
    }

    @Override
    public void onClicked() {
        switch (this.kind) {
            case 0:
                ((AdListener) this.first).onClicked();
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        // Kind 0 is the only failure branch that checks its listener for null.
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                AdListener adListener = (AdListener) first;
                if (adListener != null) {
                    adListener.onFailed(errorMsg);
                }
                return;
            }
            case 2: {
                // loadingView must be initialised before a failure arrives; otherwise the call
                // throws instead of hiding the view.
                View loadingView = ((CardEventTestDialog) first).loadingView;
                if (loadingView == null) {
                    KotlinChecks.throwUninitialized("loadingView");
                    throw null;
                }
                loadingView.setVisibility(8);
                int mode = ToastDefaults.value;
                int toastMessageRewardFail = StringRes.toast_message_reward_fail;
                // second must be the FragmentActivity that hosts the dialog, because it is the
                // context for the toast.
                ToastMaker.makeText((FragmentActivity) second, toastMessageRewardFail, 0).show();
                return;
            }
            case 3: {
                EventHistoryDialogFragment fragment = (EventHistoryDialogFragment) first;
                fragment.hideLoading();
                // A failed ad does not stop the flow here: the loading state is cleared and the
                // event in third still opens.
                fragment.openEvent((EventItem) this.third);
                return;
            }
            case 4: {
                int mode = ToastDefaults.value;
                int toastMessageUnlockFail = StringRes.toast_message_unlock_fail;
                ToastMaker.makeText((FragmentActivity) second, toastMessageUnlockFail, 0).show();
                View view = ((ConstellationsFragment) first).loadingView;
                if (view == null) {
                    KotlinChecks.throwUninitialized("loadingView");
                    throw null;
                }
                view.setVisibility(8);
                return;
            }
            case 6: {
                int mode = ToastDefaults.value;
                int toastMessageUnlockFail = StringRes.toast_message_unlock_fail;
                ToastMaker.makeText((FragmentActivity) second, toastMessageUnlockFail, 0).show();
                ((FuriousRacingEventFragment) first).hideLoading();
                return;
            }
            case 7:
                ((HintsStoreBaseActivity) first).onAdLoadFailed();
                return;
            case 9: {
                int mode = ToastDefaults.value;
                int toastMessageRewardFail = StringRes.toast_message_reward_fail;
                ToastMaker.makeText((FragmentActivity) second, toastMessageRewardFail, 0).show();
                ((PrincessEventDialogFragment) first).hideLoading();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onImpression() {
        // Kinds 1 and 5 report the placement name of their banner, and kind 8 reports a displayed
        // event with default arguments.
        switch (this.kind) {
            case 0:
                ((AdListener) this.first).onImpression();
                return;
            case 1:
                AnalyticsHolder.reporter.reportAdShown("bonus");
                return;
            case 5:
                AnalyticsHolder.reporter.reportAdShown("discover");
                return;
            case 8:
                EventReporter.reportAdEventWithDefaults$default(AnalyticsHolder.reporter, AdEventCode.AD_EVENT_CODE_DISPLAYED, false, null, null, null, 28);
                return;
            default:
                return;
        }
    }

    @Override
    public void onLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                ((AdListener) this.first).onLoaded(obj);
                return;
            // Load-success branches show the ad through the host's own controller with second as
            // the activity and wrap third in the callback for the next step.
            case 2: {
                CardEventTestDialog host = (CardEventTestDialog) this.first;
                AdController adController = host.adController;
                AdListenerWrapper wrapper = new AdListenerWrapper(6, (CardEventInfo) this.third, host);
                adController.show((FragmentActivity) this.second, wrapper);
                AnalyticsHolder.reporter.reportAdShown("cardevent_prop");
                return;
            }
            case 3: {
                // Kind 3 reports the ad as displayed before calling show, while kinds 2 and 7
                // report it after calling show.
                AnalyticsHolder.reporter.reportAdDisplayed("event");
                EventHistoryDialogFragment fragment = (EventHistoryDialogFragment) this.first;
                AdController eventController = fragment.eventController;
                AdListenerWrapper wrapper = new AdListenerWrapper(7, fragment, (EventItem) this.third);
                eventController.show((FragmentActivity) this.second, wrapper);
                return;
            }
            case 4: {
                ConstellationsFragment fragment = (ConstellationsFragment) this.first;
                AdController adLoader = fragment.adLoader;
                RewardUnlockCallback callback = new RewardUnlockCallback(3, fragment, (PaintingTaskBrief) this.third);
                adLoader.show((FragmentActivity) this.second, callback);
                return;
            }
            case 6: {
                FuriousRacingEventFragment fragment = (FuriousRacingEventFragment) this.first;
                AdController rewardAdManager = fragment.rewardAdManager;
                RewardUnlockCallback callback = new RewardUnlockCallback(4, fragment, (PaintingTaskBrief) this.third);
                rewardAdManager.show((FragmentActivity) this.second, callback);
                return;
            }
            case 7: {
                HintsStoreBaseActivity activity = (HintsStoreBaseActivity) this.first;
                AdListenerWrapper adListener = (AdListenerWrapper) this.third;
                ((AdController) this.second).show(activity, adListener);
                AnalyticsHolder.reporter.reportAdShown("hint");
                return;
            }
            case 9: {
                PrincessEventDialogFragment fragment = (PrincessEventDialogFragment) this.first;
                AdController lifecycleHelper = fragment.lifecycleHelper;
                RewardUnlockCallback callback = new RewardUnlockCallback(6, fragment, (PaintingTaskBrief) this.third);
                lifecycleHelper.show((FragmentActivity) this.second, callback);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onRewarded(int code, String message) {
        // Only kind 0 handles rewards: it forwards first, then resets the frequency counter only
        // when the loadable is an AdUnit.
        switch (this.kind) {
            case 0:
                ((AdListener) this.first).onRewarded(code, message);
                if (((AdLoadable) this.third) instanceof AdUnit) {
                    AdFrequencyConfig adFrequencyConfig = ((AdController) this.second).frequencyConfig;
                    String key;
                    if (adFrequencyConfig.name != null) {
                        key = "AdSystemShowFrequency" + adFrequencyConfig.name;
                    } else {
                        key = null;
                    }
                    // The key is built only when the frequency config has a name, and it is
                    // written only while AdSystemRegistry has a current record; otherwise nothing
                    // is stored.
                    if (key != null) {
                        AdSystemRecord current = AdSystemRegistry.current;
                        if (current != null) {
                            boolean enabled = EventTracker.enabled;
                            EventTracker.putInt(current.target, 0, key);
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onShow() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                AdController adController = (AdController) second;
                // The show time goes into a static field, so it is shared by every controller
                // whose timing config is enabled.
                if (adController.timingConfig.enabled) {
                    AdTimingState.lastShowTime = System.currentTimeMillis();
                }
                boolean isAdUnit = ((AdLoadable) third) instanceof AdUnit;
                AdListener adListener = (AdListener) first;
                // For a loadable that is not an AdUnit, showing counts as the reward:
                // onRewarded(1, null) is sent and the counter reset here, while AdUnit loadables
                // reset it in onRewarded.
                if (!isAdUnit) {
                    String key = null;
                    adListener.onRewarded(1, null);
                    AdFrequencyConfig adFrequencyConfig = adController.frequencyConfig;
                    if (adFrequencyConfig.name != null) {
                        key = "AdSystemShowFrequency" + adFrequencyConfig.name;
                    }
                    if (key != null) {
                        AdSystemRecord current = AdSystemRegistry.current;
                        if (current != null) {
                            boolean enabled = EventTracker.enabled;
                            EventTracker.putInt(current.target, 0, key);
                        }
                    }
                }
                adListener.onShow();
                return;
            }
            // The loader's loading flag is cleared and the banner view hidden before the follow-up
            // callback runs; kind 5 also accepts a null view.
            case 1: {
                ((ModuleBannerAdLoader) first).loading = false;
                ((View) second).setVisibility(8);
                ((BonusBannerCallback) third).invoke();
                return;
            }
            case 5: {
                ((ModuleBannerAdLoader) first).loading = false;
                View view = (View) second;
                if (view != null) {
                    view.setVisibility(8);
                }
                ((DiscoverBannerCallback) third).invoke();
                return;
            }
            case 8: {
                // The module type comes from the current activity's intent, with -1 when the extra
                // is absent; second supplies the String and third the task brief for the new
                // intent.
                List modules = ModuleDetailActivity.modules;
                Activity activity = (ModuleThemeActivity) first;
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                        ModuleIntents.createModuleIntent(activity, activity.getIntent().getIntExtra("extra_module_type", -1), (String) second,
                        (PaintingTaskBrief) third));
                return;
            }
            default:
                return;
        }
    }
}
