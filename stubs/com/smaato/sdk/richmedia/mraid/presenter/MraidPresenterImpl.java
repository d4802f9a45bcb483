// Stand-in for Smaato's MRAID presenter (com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl).
package com.smaato.sdk.richmedia.mraid.presenter;

import android.content.Context;
import android.view.View;

public class MraidPresenterImpl {
    public View adView;
    public Context context;

    /** Attaches the ad view and its context to the presenter. */
    public static void k(MraidPresenterImpl presenter, View view, Context context) {
        presenter.adView = view;
        presenter.context = context;
    }
}
