package com.ixvonix.lib;

import android.app.Dialog;

/**
 * The app-transfer prompt ("diversion banner"): the apps it offers, how many are left to offer,
 * the app a download opens, the dialog showing it and what a tap reports. {@link #dispatcher}
 * holds the prompt the tapped row belongs to (primary) and the tapped app (secondary).
 */
public final class AppTransferItem {
    public TaskDispatcher dispatcher;
    public String type;
    public String[] apps = new String[0];
    public int count;
    public String packageName;
    public Dialog dialog;
    public ValueHolder holder;
}
