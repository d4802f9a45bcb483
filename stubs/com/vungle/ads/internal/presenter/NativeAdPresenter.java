// Stand-in for Vungle's native ad presenter (com.vungle.ads.internal.presenter.NativeAdPresenter): forgets its dialog once it is dismissed.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class NativeAdPresenter {
    public DialogInterface currentDialog;

    /** Dismiss listener of the presenter's dialog. */
    public static void b(NativeAdPresenter presenter, DialogInterface dialog) {
        presenter.currentDialog = null;
    }
}
