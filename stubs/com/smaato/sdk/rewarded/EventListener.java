// Stand-in for Smaato's rewarded ad listener (com.smaato.sdk.rewarded.EventListener).
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdFailedToLoad(RewardedRequestError error);

    void onAdError(String message);
}
