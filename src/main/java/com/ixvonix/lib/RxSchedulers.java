package com.ixvonix.lib;

import io.reactivex.schedulers.Schedulers;

/**
 * The background scheduler for disk and network work.
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static final TaskScheduler background = new TaskScheduler(Schedulers.io());
}
