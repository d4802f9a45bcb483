package com.ixvonix.lib;

import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.EventItem;

/** Loads one badge event; its info is kept in {@link BadgeEventInfo#Companion}'s map. */
public final class BadgeEventSource extends EventSource {
    public BadgeEventSource(String key) {
        super(key);
    }

    @Override
    protected Object knownInfo() {
        return BadgeEventInfo.Companion.getEvent(key);
    }

    @Override
    protected Object storeInfo(EventItem item) {
        BadgeEventInfo info = BadgeEventInfo.Companion.getEvent(key);
        if (info == null) {
            info = new BadgeEventInfo(key, item.getStartAt());
            BadgeEventInfo.Companion.getBadgeInfoMap().put(key, info);
        }
        info.setStartAt(item.getStartAt());
        info.setEndAt(item.getEndAt());
        return info;
    }
}
