package com.ixvonix.lib;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog that keeps its sheet clear of the status bar (see
 * {@link SheetInsetsCallback}): its container and behaviour, and the callback now registered.
 */
public class SheetDialog extends BottomSheetDialog {
    public SheetInsetsCallback insetsCallback;
    public FrameLayout container;
    public BottomSheetBehavior<FrameLayout> behavior;

    public SheetDialog(Context context) {
        super(context);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        // The dialog puts the content straight into its sheet frame.
        container = view.getParent() instanceof FrameLayout ? (FrameLayout) view.getParent() : null;
        behavior = getBehavior();
        if (container != null) {
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(container, new MultiTypeHandler(this, 19));
        }
    }
}
