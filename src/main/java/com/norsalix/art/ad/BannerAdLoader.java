package com.norsalix.art.ad;

import com.ixvonix.lib.AdWrapper;

import java.util.List;

/**
 * Loads a banner slot's ad list: each {@link #load} starts a round that asks the listener to load
 * every entry at once; each ad that loads is handed over with its entry, and when every entry of
 * the round has failed the listener hears {@link Listener#onFail}. Results of an earlier round or
 * after {@link #destroy} are dropped.
 */
public class BannerAdLoader {
    public interface Listener {
        /** Starts the load of one entry; it reports to the callback. */
        void onLoadAd(AdWrapper adWrapper, AdLoadCallback callback);

        void onAdLoaded(Object ad, AdWrapper adWrapper);

        void onFail();
    }

    public final List<AdWrapper> adList;
    public Listener listener;
    private int round;
    private boolean destroyed;

    public BannerAdLoader(List<AdWrapper> adList) {
        this.adList = adList;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        Listener l = listener;
        if (destroyed || l == null) {
            return;
        }
        final int thisRound = ++round;
        if (adList.isEmpty()) {
            l.onFail();
            return;
        }
        final int[] failures = {0};
        for (AdWrapper wrapper : adList) {
            l.onLoadAd(wrapper, new AdLoadCallback() {
                @Override
                public void onLoaded(Object ad) {
                    Listener current = listener;
                    if (!destroyed && thisRound == round && current != null) {
                        current.onAdLoaded(ad, wrapper);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    Listener current = listener;
                    if (destroyed || thisRound != round || current == null) {
                        return;
                    }
                    failures[0]++;
                    if (failures[0] == adList.size()) {
                        current.onFail();
                    }
                }
            });
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
