package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.view.LibraryDoubleHintsView;

/**
 * Click listener whose kind picks the action. Kind 16: the cancel icon of a
 * LibraryDoubleHintsView slides the banner out and tells its listener.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 16: {
                LibraryDoubleHintsView hintsView = (LibraryDoubleHintsView) target;
                hintsView.hide();
                LibraryDoubleHintsListener listener = hintsView.getListener();
                if (listener != null) {
                    listener.onCancelClicked();
                }
                return;
            }
            default:
                throw new IllegalStateException("IndexedClickListener kind " + kind);
        }
    }
}
