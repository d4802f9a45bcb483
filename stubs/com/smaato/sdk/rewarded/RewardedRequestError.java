// Stand-in for Smaato's rewarded request error (com.smaato.sdk.rewarded.RewardedRequestError).
package com.smaato.sdk.rewarded;

public class RewardedRequestError {
    public final String adSpaceId;

    public RewardedRequestError(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}
