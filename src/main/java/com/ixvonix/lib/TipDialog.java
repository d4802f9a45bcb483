package com.ixvonix.lib;

import androidx.fragment.app.DialogFragment;

/** A tip dialog; its close button dismisses it. */
public class TipDialog extends DialogFragment {
}
