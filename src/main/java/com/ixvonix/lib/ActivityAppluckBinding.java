/*
 * A hand-written ViewBinding that keeps three views of the appluck screen, which are passed in
 * ready-made rather than inflated here.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.activity_appluck: the root, the close button and the web view.
 */
public final class ActivityAppluckBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeViewBtn;
    public final WebView webView;

    public ActivityAppluckBinding(ConstraintLayout root, ImageView closeViewBtn, WebView webView) {
        this.root = root;
        this.closeViewBtn = closeViewBtn;
        this.webView = webView;
    }

    /**
     * Returns the stored root for the host to show; the other two views are read from the public
     * fields.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
