package com.ixvonix.lib;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows an interstitial between two steps of a screen: show runs the next step once the ad closed,
 * failed or was not ready. While reloadOnError is on (the screen is in front), a failed show loads
 * the ad again for the next chance.
 */
public final class AdHelper {
    public final AdController controller;
    public boolean reloadOnError = true;

    public AdHelper(AdController controller) {
        this.controller = controller;
    }

    public void show(Activity activity, Function0<Unit> next) {
        if (!controller.canShow(true)) {
            if (reloadOnError) {
                controller.load(activity, null);
            }
            next.invoke();
            return;
        }
        controller.show(activity, new AdListener() {
            @Override
            public void onFailed(String errorMsg) {
                if (reloadOnError) {
                    controller.load(activity, null);
                }
                next.invoke();
            }

            @Override
            public void onClosed() {
                next.invoke();
            }
        });
    }

    public void destroy() {
        controller.destroy();
    }
}
