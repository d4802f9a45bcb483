package com.norsalix.art.ad;

/** Hears how one ad load of a banner slot ended: the loaded ad (a view or the network's ad object) or why it failed. */
public abstract class AdLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onFailed(String errorMsg);
}
