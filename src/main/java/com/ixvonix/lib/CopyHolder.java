package com.ixvonix.lib;

import android.widget.TextView;

/**
 * The text view whose text a copy button puts on the clipboard.
 */
public final class CopyHolder {
    public final TextView textView;

    public CopyHolder(TextView textView) {
        this.textView = textView;
    }
}
