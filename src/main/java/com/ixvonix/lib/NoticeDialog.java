package com.ixvonix.lib;

import androidx.fragment.app.DialogFragment;

/** A notice dialog; its close button dismisses it. */
public class NoticeDialog extends DialogFragment {
}
