package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

/** Something that can load an ad, say whether it is ready, and show it. */
public interface AdLoadable {
    void load(Context context, AdListener adListener);

    boolean isLoaded();

    void show(Activity activity, AdListener adListener);
}
