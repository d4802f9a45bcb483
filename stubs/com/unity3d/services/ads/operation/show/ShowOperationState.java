// Stand-in for Unity Ads' show operation (com.unity3d.services.ads.operation.show.ShowOperationState).
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public IUnityAdsShowListener listener;
    public String placementId;

    /** Reports a show failure with the message to the operation's listener, if any. */
    public static void b(ShowOperationState state, String message) {
        if (state.listener != null) {
            state.listener.onUnityAdsShowFailure(state.placementId, UnityAds.UnityAdsShowError.INTERNAL_ERROR, message);
        }
    }

    /** Reports the finished show to the operation's listener, if any. */
    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
        if (state.listener != null) {
            state.listener.onUnityAdsShowComplete(state.placementId, completion);
        }
    }
}
