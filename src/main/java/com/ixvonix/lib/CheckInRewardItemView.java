package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/** One day of the check-in calendar: the day and the hints and ad cards it gives. */
public final class CheckInRewardItemView extends LinearLayout {
    final TextView dayText;
    final TextView hintText;
    final TextView adCardText;

    public CheckInRewardItemView(Context context) {
        this(context, null);
    }

    public CheckInRewardItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dayText = new TextView(context);
        hintText = new TextView(context);
        adCardText = new TextView(context);
        addView(dayText);
        addView(hintText);
        addView(adCardText);
    }

    /** Shows reward in view; a reward kind the day does not give is hidden. */
    public static void applyReward(CheckInReward reward, CheckInRewardItemView view) {
        Context context = view.getContext();
        view.dayText.setText(context.getString(R.string.checkin_day, reward.checkinDays));
        view.hintText.setText(context.getString(R.string.checkin_reward_hint, reward.rewardHint));
        view.hintText.setVisibility(reward.rewardHint > 0 ? View.VISIBLE : View.GONE);
        view.adCardText.setText(context.getString(R.string.checkin_reward_adcard, reward.rewardAdCard));
        view.adCardText.setVisibility(reward.rewardAdCard > 0 ? View.VISIBLE : View.GONE);
    }
}
