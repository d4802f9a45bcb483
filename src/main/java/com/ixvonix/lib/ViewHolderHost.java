package com.ixvonix.lib;

import android.widget.TextView;

/** A list item that shows the time left until endTimeMillis in timeView (SwitchTask kind 19). */
public class ViewHolderHost {
    public final TextView timeView;
    public final long endTimeMillis;

    public ViewHolderHost(TextView timeView, long endTimeMillis) {
        this.timeView = timeView;
        this.endTimeMillis = endTimeMillis;
    }
}
