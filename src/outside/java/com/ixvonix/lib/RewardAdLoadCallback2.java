/*
 * Reacts to the outcome of a rewarded-ad load. Failure clears the shared loading flag, hides the
 * loading view and shows a failure toast. Success either runs the reward action at once or hands
 * off to the ad controller.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Ref;

public final class RewardAdLoadCallback2 extends AdListener {

    public final RewardAdHost host;

    /**
     * The caller holds the same Ref.BooleanRef, so clearing element here is visible to it.
     */
    public final Ref.BooleanRef loadingState;

    public final View loadingView;

    public final TaskAction onRewarded;

    public final AdController adController;

    public final FragmentActivity activity;

    public RewardAdLoadCallback2(RewardAdHost rewardAdHost, Ref.BooleanRef loadingState, View view, TaskAction taskAction, AdController adController, FragmentActivity fragmentActivity) {

        this.host = rewardAdHost;

        this.loadingState = loadingState;

        this.loadingView = view;

        this.onRewarded = taskAction;

        this.adController = adController;

        this.activity = fragmentActivity;

    }

    @Override
    public final void onFailed(String str) {

        this.loadingState.element = false;

        this.loadingView.setVisibility(8);

        int state = ResourceIds.state;

        ToastMaker.makeText(this.activity, StringRes.toast_message_reward_fail, 0).show();

    }

    @Override
    public final void onLoaded(Object arg) {

        RewardAdHost rewardAdHost = this.host;

        // If the session is ready, the flag is cleared, the view hidden, the status set to 7 and
        // onRewarded run. Otherwise a RewardAdRequest carrying the same flag, view and action goes
        // to showAd, and this method leaves both the flag and the view unchanged.
        if (((RewardSession) rewardAdHost.session.getValue()).isReady()) {

            this.loadingState.element = false;

            this.loadingView.setVisibility(8);

            ((RewardSession) rewardAdHost.session.getValue()).status = 7;

            this.onRewarded.invoke();

        } else {

            RewardAdRequest rewardAdRequest = new RewardAdRequest(this.loadingState, this.loadingView, this.onRewarded, 1);

            this.adController.showAd(this.activity, rewardAdRequest);

        }

    }

}
