/*
 * Loads one card event by key and keeps its info in the CardEventInfo companion map. knownInfo
 * returns the stored entry, which may be null. storeInfo creates or updates that entry from the
 * server's item, and CardEventSaveTask posts its return value as SUCCESS.
 */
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
        // The first load of a key creates and registers the info. Later loads update that same
        // object, so holders of it see the new values.
        if (info == null) {
            info = new CardEventInfo(key, item.getStartAt());
            CardEventInfo.Companion.getCardInfoMap().put(key, info);
        }
        // Set again because an existing entry would otherwise keep its old start time.
        info.setStartAt(item.getStartAt());
        info.setEndAt(item.getEndAt());
        info.setResList(item.getResList());
        // Counts are read through resInt and everything else through res, each by its resource
        // name.
        info.setLotteryPropsNum(resInt(item, "lotteryPropsNum"));
        info.setAdFreePropsNum(resInt(item, "adFreePropsNum"));
        info.setWallpaperNum(resInt(item, "wallpaperNum"));
        info.setImgTitle(res(item, "imgTitle"));
        info.setImgDesc(res(item, "imgDesc"));
        info.setImgTime(res(item, "imgTime"));
        info.setBackgroundSix(res(item, "backgroundSix"));
        info.setBackgroundNine(res(item, "backgroundNine"));
        info.setBgLotteryAreaSix(res(item, "bgLotteryAreaSix"));
        info.setBgLotteryAreaNine(res(item, "bgLotteryAreaNine"));
        info.setImgBuyButton(res(item, "imgBuyButton"));
        info.setImgBuyButtonUnable(res(item, "imgBuyButtonUnable"));
        info.setImgGetMore(res(item, "imgGetMore"));
        info.setImgGetMoreUnable(res(item, "imgGetMoreUnable"));
        info.setImgStartButton(res(item, "imgStartButton"));
        info.setImgStartButtonUnable(res(item, "imgStartButtonUnable"));
        info.setImgStartProps(res(item, "imgStartProps"));
        info.setImgStartPropsUnable(res(item, "imgStartPropsUnable"));
        info.setTopPropsIcon(res(item, "topPropsIcon"));
        info.setTopGatherPropsIcon(res(item, "topGatherPropsIcon"));
        info.setFloatButtonTextColor(res(item, "floatButtonTextColor"));
        // This is the map's instance, the same object knownInfo returns afterwards.
        return info;
    }
}
