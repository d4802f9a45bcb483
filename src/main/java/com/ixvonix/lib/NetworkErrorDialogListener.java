package com.ixvonix.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The retry of a {@link NetworkErrorDialog}: checks the network, closes the dialog when it is
 * back and else says it is still down. {@link #kind} tells the screen that opened it.
 */
public final class NetworkErrorDialogListener {
    public final NetworkErrorDialog dialog;
    public final int kind;

    public NetworkErrorDialogListener(NetworkErrorDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    public void onRetry() {
        Context context = dialog.getContext();
        if (context == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        if (network != null && network.isConnected()) {
            dialog.dismissAllowingStateLoss();
        } else {
            ToastMaker.makeText(context, "Still no network", 0, 0).show();
        }
    }
}
