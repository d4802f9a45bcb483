package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/**
 * A page of the home screen's bottom tabs. The home screen creates it from its tab's fragment
 * class; tapping the current tab again brings the page back to its top.
 */
public abstract class BaseTabFragment extends Fragment {
    public abstract void scrollToTop();
}
