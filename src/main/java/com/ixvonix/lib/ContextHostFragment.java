package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/** A fragment whose context feeds a LazyFlagHolder (SwitchTask kind 23). */
public class ContextHostFragment extends Fragment {
}
