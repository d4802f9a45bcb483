/*
 * Runs as a hand-written coroutine state machine. It checks the dialog's rewarded ad every
 * POLL_MS, suspending between checks, until the ad loads or the counted wait reaches the load
 * timeout. It then posts one block to the loading view that hides the spinner. That block shows
 * the ad if it is loaded, or otherwise passes cardName straight to the dialog's callback, and in
 * both cases closes the dialog.
 */
package com.ixvonix.lib;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Waits, with {@link #loadingView} showing, for the get-image dialog's rewarded ad to finish
 * loading (up to {@link AdController#LOAD_TIMEOUT_MS}); then shows the ad, or hands the card over
 * without one if none loaded in time, and closes the dialog.
 */
public final class GetImageAdJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Each poll's wait adds 200 ms to waited.
     */
    static final long POLL_MS = 200L;

    public final GetImageDialog dialog;
    public final String cardName;
    public final View loadingView;
    private int label;
    /**
     * The total of completed poll delays, not measured wall time.
     */
    private long waited;

    public GetImageAdJob(GetImageDialog dialog, String cardName, View loadingView, Continuation<? super GetImageAdJob> completion) {
        super(2, (Continuation) completion);
        this.dialog = dialog;
        this.cardName = cardName;
        this.loadingView = loadingView;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance, so label and waited start at zero.
        return new GetImageAdJob(dialog, cardName, loadingView, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((GetImageAdJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Label 1 means the coroutine is resuming after a delay. That delay returned early through
        // the suspend path at 86, which skipped the add at 88, so its 200 ms is counted here
        // instead.
        if (label == 1) {
            waited += POLL_MS;
        }
        while (!dialog.rewardedAd.isLoaded() && waited < AdController.LOAD_TIMEOUT_MS) {
            label = 1;
            // When delay really suspends it returns the suspended marker. The resumer then calls
            // invokeSuspend again, and that call reaches the label check above.
            Object delayed = DelayKt.delay(POLL_MS, this);
            if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return delayed;
            }
            waited += POLL_MS;
        }
        // The block runs on the view's UI thread, because the views and the dialog must not be
        // touched from the coroutine's thread.
        loadingView.post(() -> {
            loadingView.setVisibility(View.GONE);
            // The load state is checked again here, since the ad may have finished loading after
            // the loop's last check.
            if (dialog.rewardedAd.isLoaded()) {
                dialog.showAd();
            } else if (dialog.callback != null) {
                dialog.callback.invoke(cardName);
            }
            // Closes the dialog without throwing even if its host has already saved state.
            dialog.dismissAllowingStateLoss();
        });
        return Unit.INSTANCE;
    }
}
