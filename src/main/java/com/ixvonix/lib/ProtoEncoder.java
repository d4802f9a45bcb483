package com.ixvonix.lib;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding: the inflated root and the two child views the owner works with. Kind 16 is
 * layout_free_vip_task (firstChild = task button, secondChild = task title).
 */
public final class ProtoEncoder implements ViewBinding {
    public final View root;
    public final View firstChild;
    public final View secondChild;
    public final int kind;

    public ProtoEncoder(View root, View firstChild, View secondChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
