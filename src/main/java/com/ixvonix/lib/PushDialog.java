package com.ixvonix.lib;

import androidx.fragment.app.DialogFragment;

/** The in-app push window; its colour button hands the push's task to {@link #clickHandler}. */
public final class PushDialog extends DialogFragment {
    public PushClickHandler clickHandler;
}
