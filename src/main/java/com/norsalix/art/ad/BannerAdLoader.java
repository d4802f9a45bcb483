package com.norsalix.art.ad;

import com.ixvonix.lib.AdWrapper;

import java.util.List;

/**
 * Loads a banner slot's ad list as a waterfall: each {@link #load} starts a round that asks the
 * listener to load the entries in list order (higher paying first), one after another, until one
 * loads; that ad is handed over with its entry, and when every entry of the round has failed the
 * listener hears {@link Listener#onFail}. Results of an earlier round or after {@link #destroy}
 * are dropped.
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
        loadFrom(0, thisRound);
    }

    private void loadFrom(int index, int thisRound) {
        Listener l = listener;
        if (destroyed || thisRound != round || l == null) {
            return;
        }
        if (index >= adList.size()) {
            l.onFail();
            return;
        }
        AdWrapper wrapper = adList.get(index);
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
                loadFrom(index + 1, thisRound);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
