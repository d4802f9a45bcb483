package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdPlacements;

import java.util.ArrayList;
import java.util.List;

/**
 * A module's detail page. Unlocking a picture here may wait for the rewarded video (placement key
 * {@link #rewardAdKey}); while it waits the loading view shows.
 */
public final class ModuleDetailActivity extends BaseActivity {
    /** The modules the detail pages were opened from, newest last. */
    public static final List modules = new ArrayList<>();
    /** The ad sources the unlock's rewarded video plays from (those of the unlock place). */
    public static final List<AdLocation> rewardAdKey = AdPlacements.rewardUnlockIds;
    public boolean isWaitingForAd;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);
        setContentView(root);
    }

    /** Shows or hides the loading view; hiding it also ends the wait for the ad. */
    public void setLoading(boolean loading) {
        if (!loading) {
            isWaitingForAd = false;
        }
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
