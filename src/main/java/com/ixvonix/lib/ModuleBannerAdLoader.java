package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

/**
 * The banner ad of a module screen (kind 1 the bonus module, kind 5 the discover module): while it
 * loads, {@link #loading} is set and the placeholder shows; once the banner shows the placeholder
 * goes and the module's callback runs (see CallbackAdapter kinds 1 and 5).
 */
public final class ModuleBannerAdLoader {
    public final AdController controller;
    public boolean loading;

    public ModuleBannerAdLoader(AdController controller) {
        this.controller = controller;
    }

    public void load(Activity activity, View placeholder, Object shownCallback, int kind) {
        loading = true;
        controller.load(activity, new CallbackAdapter(this, placeholder, shownCallback, kind));
    }
}
