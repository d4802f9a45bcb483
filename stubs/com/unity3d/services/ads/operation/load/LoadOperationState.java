// Stand-in for Unity Ads' load operation (com.unity3d.services.ads.operation.load.LoadOperationState).
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public IUnityAdsLoadListener listener;

    /** Reports the failed load of the placement to the operation's listener, if any. */
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String placementId) {
        if (state.listener != null) {
            state.listener.onUnityAdsFailedToLoad(placementId, error, error.name());
        }
    }
}
