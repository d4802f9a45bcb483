package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.BaseActivity;

/**
 * A page of the home screen's bottom tabs. The home screen creates it from its tab's fragment
 * class; tapping the current tab again brings the page back to its top.
 */
public abstract class BaseTabFragment extends Fragment {
    public abstract void scrollToTop();

    /** Moves the page's top container below the status bar, which the home screen draws under. */
    public final void adjustContainer(View container) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setStateBarMargin(container);
        }
    }
}
