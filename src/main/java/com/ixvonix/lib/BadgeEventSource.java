/*
 * Loads one badge event by its key and keeps its info in BadgeEventInfo.Companion's shared map, so
 * a later lookup of the same key finds it. knownInfo gives what is already held; storeInfo is
 * called by BadgeEventSaveTask with the server's item, and its result is published as SUCCESS.
 */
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
        // An existing entry is updated in place, so anyone holding that BadgeEventInfo object sees
        // the new values. Only the first load creates an entry and registers it.
        BadgeEventInfo info = BadgeEventInfo.Companion.getEvent(key);
        if (info == null) {
            info = new BadgeEventInfo(key, item.getStartAt());
            BadgeEventInfo.Companion.getBadgeInfoMap().put(key, info);
        }
        info.setStartAt(item.getStartAt());
        info.setEndAt(item.getEndAt());
        info.setResList(item.getResList());
        // Each badge asset is looked up in the item by its field name through res, so every setter
        // below takes the item's current value.
        info.setBadgeImgBorder(res(item, "badgeImgBorder"));
        info.setBadgeBg(res(item, "badgeBg"));
        info.setBadgeBgArea(res(item, "badgeBgArea"));
        info.setBadgeTopBg(res(item, "badgeTopBg"));
        info.setBadgeTopImgBright(res(item, "badgeTopImgBright"));
        info.setBadgeTopImgGray(res(item, "badgeTopImgGray"));
        info.setBadgeStartButton(res(item, "badgeStartButton"));
        info.setBadgeStartButtonUnable(res(item, "badgeStartButtonUnable"));
        info.setBadgeDownloadButton(res(item, "badgeDownloadButton"));
        info.setBadgeDownloadButtonUnable(res(item, "badgeDownloadButtonUnable"));
        return info;
    }
}
