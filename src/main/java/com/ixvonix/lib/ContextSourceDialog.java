package com.ixvonix.lib;

import androidx.fragment.app.DialogFragment;

/** A dialog whose context feeds a LazyFlagHolder (SwitchTask kind 5). */
public class ContextSourceDialog extends DialogFragment {
}
