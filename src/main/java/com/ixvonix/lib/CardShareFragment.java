package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The greeting-card share page; {@link #cardView} is the card drawn for sharing, set once its
 * view is built. Its share button saves the card as an image ("Greet.jpg" in the cache folder).
 */
public final class CardShareFragment extends Fragment {
    public View cardView;
}
