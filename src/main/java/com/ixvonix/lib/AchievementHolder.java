package com.ixvonix.lib;

/** The one achievement manager, created on first use. */
public final class AchievementHolder {
    public static final LazyValue<AchievementManager> instance = LazyUtils.lazy(AchievementManager::new);

    private AchievementHolder() {
    }
}
