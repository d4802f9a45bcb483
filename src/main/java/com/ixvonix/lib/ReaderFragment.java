package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/**
 * The library tab. {@link #libraryDataChanged} is set when a new library list differs from the
 * shown one, so the tab rebuilds its sections.
 */
public class ReaderFragment extends Fragment {
    public static boolean libraryDataChanged;

    /** Pays the pumpkins of the tab's reward video. */
    public final kotlin.Lazy<PumpkinRewardService> rewardServiceLazy = kotlin.LazyKt.lazy(PumpkinRewardService::new);
}
