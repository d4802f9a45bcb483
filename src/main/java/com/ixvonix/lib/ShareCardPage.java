package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The greeting-card share page; {@link #cardView} is the card drawn for sharing, set once its view is built. */
public final class ShareCardPage extends Fragment {
    public View cardView;
}
