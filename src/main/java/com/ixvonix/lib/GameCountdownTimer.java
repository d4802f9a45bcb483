/*
 * One CountDownTimer class that does two jobs, chosen by which constructor set mode. In mode 0 it
 * is an ad load timeout: ticks cancel it once the controller is inactive, and on finish it settles
 * the load as loaded or failed with "timeout". In mode 1 it runs for 5 seconds, highlighting a
 * different random task every 250 ms while the card event activity is resumed, and on finish it
 * unlocks the last task it highlighted. The fields are shared by both modes and hold different
 * types in each, so every cast must match the mode.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.CardEventInfo;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class GameCountdownTimer extends CountDownTimer {
    /**
     * 0 selects the ad timeout behavior and 1 selects the card event behavior; it is fixed by the
     * constructor.
     */
    public final int mode;
    /**
     * In mode 0 this is the AdController; in mode 1 it is the task highlighted most recently, null
     * until the first tick that runs while the activity is resumed.
     */
    public Object current;
    public final Object target;
    public final Serializable callback;
    public final Object owner;

    /**
     * Mode 0: watches an ad load and reports a timeout if nothing arrives before the timer ends.
     */
    public GameCountdownTimer(AdController adController, Ref.BooleanRef loadingState, Ref.ObjectRef resultHolder, AdListener adListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mode = 0;
        this.current = adController;
        this.target = loadingState;
        this.callback = resultHolder;
        this.owner = adListener;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                // Once the controller is no longer active the timeout is moot, so the timer stops
                // and onFinish never runs.
                if (!((AdController) this.current).active) {
                    cancel();
                    return;
                }
                return;
            default:
                CardEventActivity cardEventActivity = (CardEventActivity) this.target;
                if (cardEventActivity.resumed) {
                    ArrayList arrayList = new ArrayList();
                    // Collects every task except the one shown now, so two ticks in a row never
                    // highlight the same task; from [a, b, c] with b current, the pick comes from
                    // [a, c].
                    for (Object next : (ArrayList) this.callback) {
                        if (!KotlinChecks.areEqual((String) next, (String) this.current)) {
                            arrayList.add(next);
                        }
                    }
                    String picked = (String) ListUtils.pickRandom(arrayList, AppSettings.instance);
                    this.current = picked;
                    cardEventActivity.highlightTask(picked);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                Ref.BooleanRef loadingState = (Ref.BooleanRef) this.target;
                // The flag makes the result report at most once; if it is already true the load
                // was settled elsewhere and nothing is reported.
                if (!loadingState.element) {
                    loadingState.element = true;
                    Object obj = ((Ref.ObjectRef) this.callback).element;
                    AdController adController = (AdController) this.current;
                    AdListener adListener = (AdListener) this.owner;
                    // A non-null result means the ad arrived in time, so success is reported even
                    // though the timer ran out.
                    if (obj != null) {
                        if (adListener != null) {
                            adListener.onLoaded(obj);
                        }
                        if (AdSystemRegistry.current != null) {
                            AdSystemRecord.report(adController.placementId, LoadState.Loaded, null);
                            return;
                        }
                        return;
                    }
                    // No result by the deadline counts as a failure with the message "timeout".
                    if (adListener != null) {
                        adListener.onFailed("timeout");
                    }
                    if (AdSystemRegistry.current != null) {
                        AdSystemRecord.report(adController.placementId, LoadState.Failed, "timeout");
                        return;
                    }
                    return;
                }
                return;
            default:
                CardEventActivity cardEventActivity = (CardEventActivity) this.target;
                // Cleared whether or not the activity is resumed, so the activity knows the
                // countdown is over.
                cardEventActivity.timerActive = false;
                if (cardEventActivity.resumed) {
                    String str = (String) this.current;
                    // Null when no tick ran while the activity was resumed, so there is no task to
                    // unlock.
                    if (str != null) {
                        ((CardEventInfo) this.owner).recordTaskUnlocked(str);
                        cardEventActivity.showUnlockDialog(str);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public GameCountdownTimer(CardEventActivity cardEventActivity, ArrayList arrayList, CardEventInfo cardEventInfo) {
        // Lasts 5000 ms and ticks every 250 ms, which gives about 20 highlight changes.
        super(5000L, 250L);
        this.mode = 1;
        this.target = cardEventActivity;
        this.callback = arrayList;
        this.owner = cardEventInfo;
    }
}
