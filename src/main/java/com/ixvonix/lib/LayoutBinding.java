package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A screen's bound layout: its root and the two child views the screen uses. kind tells which layout it binds. */
public final class LayoutBinding implements ViewBinding {
    public final View root;
    public final View firstChild;
    public final View secondChild;
    public final int kind;

    public LayoutBinding(View root, View firstChild, View secondChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
