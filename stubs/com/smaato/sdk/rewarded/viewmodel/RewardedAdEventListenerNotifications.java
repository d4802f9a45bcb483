// Stand-in for Smaato's rewarded listener notifications (com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications).
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;

public class RewardedAdEventListenerNotifications {
    public EventListener listener;

    /** Tells the listener of the error. */
    public static void m(EventListener listener, RewardedAdEventListenerNotifications notifications, Throwable error) {
        listener.onAdError(error.getMessage());
    }

    /** Tells the listener the load failed. */
    public static void e(EventListener listener, RewardedRequestError error) {
        listener.onAdFailedToLoad(error);
    }

    /** Hands the current listener, if any, to the consumer. */
    public static void g(RewardedAdEventListenerNotifications notifications, Consumer consumer) {
        if (notifications.listener != null) {
            consumer.accept(notifications.listener);
        }
    }
}
