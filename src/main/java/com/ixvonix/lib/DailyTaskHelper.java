package com.ixvonix.lib;

/** The one helper of the daily tasks, made on first use. */
public final class DailyTaskHelper {
    public static final LazyValue<DailyTaskHelper> instance = LazyUtils.lazy(DailyTaskHelper::new);
}
