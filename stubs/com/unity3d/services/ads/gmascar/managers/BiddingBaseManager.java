// Stand-in for Unity Ads' SCAR bidding manager (com.unity3d.services.ads.gmascar.managers.BiddingBaseManager).
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public String token;

    /** Keeps the bidding token that was fetched. */
    public static void b(BiddingBaseManager manager, String token) {
        manager.token = token;
    }
}
