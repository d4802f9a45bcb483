package com.ixvonix.lib;

/**
 * What an ad tells the screen that asked for it: loaded or failed, shown, impression, clicked,
 * the reward earned, completed and closed. A listener overrides only the events it acts on.
 */
public abstract class AdListener {
    /** The ad loaded; {@code ad} is the SDK's ad object. */
    public void onLoaded(Object ad) {
    }

    /** The ad failed to load or to show. */
    public void onFailed(String errorMsg) {
    }

    /** The ad is on screen. */
    public void onShow() {
    }

    public void onImpression() {
    }

    public void onClicked() {
    }

    /** The user earned the reward: {@code code} is the amount, {@code message} the type. */
    public void onRewarded(int code, String message) {
    }

    /** The ad played through. */
    public void onCompleted() {
    }

    /** The ad was closed. */
    public void onClosed() {
    }
}
