package com.ixvonix.lib;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet clear of the status bar: once the sheet reaches the top of the window its
 * content is padded by the status bar height, and the padding goes again when it moves down.
 */
public final class SheetInsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View content;
    private final int topInset;
    private final int initialPaddingTop;
    private Window window;

    public SheetInsetsCallback(View content, WindowInsetsCompat insets) {
        this.content = content;
        this.topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        this.initialPaddingTop = content.getPaddingTop();
    }

    /** The window the sheet is shown in. */
    public void attachWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        update(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        update(bottomSheet);
    }

    private void update(View bottomSheet) {
        int paddingTop = bottomSheet.getTop() < topInset ? initialPaddingTop + topInset - bottomSheet.getTop() : initialPaddingTop;
        if (content.getPaddingTop() != paddingTop) {
            content.setPadding(content.getPaddingLeft(), paddingTop, content.getPaddingRight(), content.getPaddingBottom());
        }
    }
}
