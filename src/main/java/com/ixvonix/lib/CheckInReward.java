package com.ixvonix.lib;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the check-in rewards (remote config "checkin_reward"): on check-in day
 * {@link #checkinDays} the user gets {@link #rewardHint} hints and {@link #rewardAdCard} ad cards.
 */
public final class CheckInReward {
    @SerializedName("checkin_days")
    public int checkinDays;

    @SerializedName("reward_hint")
    public int rewardHint;

    @SerializedName("reward_adcard")
    public int rewardAdCard;
}
