package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/** A page that offers pumpkins for a reward video; {@link #getRewardService()} pays them. */
public class PumpkinRewardFragment extends Fragment {
    private final PumpkinRewardService rewardService = new PumpkinRewardService();

    public PumpkinRewardService getRewardService() {
        return rewardService;
    }
}
