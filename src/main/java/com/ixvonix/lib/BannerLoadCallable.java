package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Puts a banner list into the manager's banner info, off the main thread. A list from the
 * defaults is taken only while no banners are held, so it never replaces a loaded list.
 */
public final class BannerLoadCallable implements Callable<Object> {
    private final List<?> list;
    private final boolean fromDefaults;
    private final BannerListManager manager;

    public BannerLoadCallable(List<?> list, boolean fromDefaults, BannerListManager manager) {
        this.list = list;
        this.fromDefaults = fromDefaults;
        this.manager = manager;
    }

    @Override
    public Object call() {
        List<?> held = manager.bannerInfo.banners;
        if (!fromDefaults || held == null || held.isEmpty()) {
            manager.bannerInfo.banners = new ArrayList<Object>(list);
        }
        return manager.bannerInfo;
    }
}
