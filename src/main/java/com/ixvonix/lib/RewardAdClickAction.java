/*
 * Coroutine body run when a rewarded-ad button is clicked. invokeSuspend has no suspension point,
 * so it always completes in one call. If the dialog's rewarded ad is loaded, the ad is shown; if
 * not, the dialog's onNotLoaded callback, when set, receives the key. In both cases the clicked
 * view is hidden and the dialog is then dismissed.
 */
package com.ixvonix.lib;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.view.View;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RewardAdClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardAdDialog dialog;
    public final String key;
    public final View view;

    public RewardAdClickAction(RewardAdDialog rewardAdDialog, String str, View view, Continuation continuation2) {
        super(2, continuation2);
        this.dialog = rewardAdDialog;
        this.key = str;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each call builds a fresh instance with the same dialog, key and view, bound to the new
        // continuation.
        return new RewardAdClickAction(this.dialog, this.key, this.view, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a new instance and returns Unit, whatever invokeSuspend
        // returns.
        RewardAdClickAction action = (RewardAdClickAction) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        action.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, before anything touches the dialog.
        ResultKt.throwOnFailure(obj);
        RewardAdDialog rewardAdDialog = this.dialog;
        boolean isLoaded = rewardAdDialog.rewardedAd.isLoaded();
        View view = this.view;
        if (!isLoaded) {
            EventTaskLoader eventTaskLoader = rewardAdDialog.onNotLoaded;
            if (eventTaskLoader != null) {
                eventTaskLoader.invoke(this.key);
            }
        } else {
            rewardAdDialog.showRewardedAd();
        }
        // 8 is View.GONE, so the view stops taking layout space. This step and the dismiss run on
        // both the shown and the not-loaded paths.
        view.setVisibility(8);
        // Dismisses even if the dialog's state has already been saved, so the dismiss cannot fail
        // because of saved state.
        rewardAdDialog.dismissAllowingStateLoss();
        return UnitValue.INSTANCE;
    }
}
