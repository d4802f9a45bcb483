package com.ixvonix.lib;

import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;

/** Loads one card event; its info is kept in {@link CardEventInfo#Companion}'s map. */
public final class CardEventSource extends EventSource {
    public CardEventSource(String key) {
        super(key);
    }

    @Override
    protected Object knownInfo() {
        return CardEventInfo.Companion.getEvent(key);
    }

    @Override
    protected Object storeInfo(EventItem item) {
        CardEventInfo info = CardEventInfo.Companion.getEvent(key);
        if (info == null) {
            info = new CardEventInfo(key, item.getStartAt());
            CardEventInfo.Companion.getCardInfoMap().put(key, info);
        }
        info.setStartAt(item.getStartAt());
        info.setEndAt(item.getEndAt());
        return info;
    }
}
