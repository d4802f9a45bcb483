/*
 * Builds the theme detail screen in code as a vertical column of banner, title, description,
 * duration and rewards views. It takes its billing and ad-ticket view models from this activity's
 * provider. The views are public fields that stay null until onCreate has run. updateRewards turns
 * a reward list plus the taken names into one text block.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BillingViewModel;
import com.norsalix.art.model.Theme;

import java.util.ArrayList;
import java.util.List;

/** A theme event's detail: title, description, duration, banner and the rewards this player gets. */
public final class ThemeDetailActivity extends BaseActivity {
    public static boolean defaultState;
    public static boolean companionFlag;
    public TextView tvTitle;
    public TextView tvDescription;
    public TextView tvDuration;
    public ImageView ivBanner;
    public TextView tvRewards;
    public BillingViewModel mBillingViewModel;
    public AdTicketViewModel adTicketViewModel;
    /**
     * This is a raw list; updateRewards casts every element to Theme.Reward, so an element of any
     * other type throws ClassCastException.
     */
    public List rewardList = new ArrayList<>();
    /** Which rewards are already taken, by name. */
    public final List<String> rewardState = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ivBanner = new ImageView(this);
        tvTitle = new TextView(this);
        tvDescription = new TextView(this);
        tvDuration = new TextView(this);
        tvRewards = new TextView(this);
        root.addView(ivBanner);
        root.addView(tvTitle);
        root.addView(tvDescription);
        root.addView(tvDuration);
        root.addView(tvRewards);
        setContentView(root);
        // With the one-argument provider, both models are scoped to this activity and kept across
        // configuration changes.
        mBillingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        adTicketViewModel = new ViewModelProvider(this).get(AdTicketViewModel.class);
    }

    /** Lists the rewards, marking those already taken. */
    public void updateRewards(List rewards, List<String> taken) {
        StringBuilder text = new StringBuilder();
        // Writes one line per reward. For example, rewards A and B with taken [B] gives "A\nB
        // ✓\n". Matching is by exact name, so rewards sharing a name are all marked, and an empty
        // list clears the text.
        for (Object item : rewards) {
            Theme.Reward reward = (Theme.Reward) item;
            text.append(reward.name);
            if (taken.contains(reward.name)) {
                text.append(" \u2713");
            }
            text.append('\n');
        }
        tvRewards.setText(text);
    }
}
