package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/** An events page with a "history" button; {@link #isPuzzle} says which events' history it opens. */
public class HistoryLoader extends Fragment {
    public boolean isPuzzle;
}
