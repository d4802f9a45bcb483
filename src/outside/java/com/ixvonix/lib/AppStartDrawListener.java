/*
 * Draw listener that counts draw passes for an app start trace: each onDraw call adds one to the
 * trace's t counter.
 */
package com.ixvonix.lib;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AppStartTrace trace;

    public AppStartDrawListener(AppStartTrace trace) {
        this.trace = trace;
    }

    @Override
    public final void onDraw() {
        this.trace.t++;
    }
}
