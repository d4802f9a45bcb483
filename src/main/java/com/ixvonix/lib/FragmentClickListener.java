package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.RankingFragment;

/**
 * Click listener of a tab fragment's views, one kind per view. Kind 10 (ranking tab's
 * scroll-to-top button): both lists go back to their top and the app bar expands.
 */
public final class FragmentClickListener implements View.OnClickListener {
    private final Object fragment;
    private final int kind;

    public FragmentClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10) {
            ((RankingFragment) fragment).scrollToTop();
        }
    }
}
