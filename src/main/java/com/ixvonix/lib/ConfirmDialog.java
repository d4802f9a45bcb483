package com.ixvonix.lib;

import androidx.fragment.app.DialogFragment;

/** A confirmation dialog; its close button dismisses it. */
public class ConfirmDialog extends DialogFragment {
}
