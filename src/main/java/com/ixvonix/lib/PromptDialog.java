package com.ixvonix.lib;

import androidx.fragment.app.DialogFragment;

/** A prompt dialog; its close button dismisses it. */
public class PromptDialog extends DialogFragment {
}
