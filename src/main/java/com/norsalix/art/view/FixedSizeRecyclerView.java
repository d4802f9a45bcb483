/*
 * A RecyclerView that marks itself fixed-size each time it is attached to a window. This tells
 * RecyclerView that adapter changes do not alter the view's own size, so the setting is reapplied
 * after every reattach.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FixedSizeRecyclerView extends RecyclerView {
    public FixedSizeRecyclerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinChecks.checkNotNullParameter(context, "context");
        KotlinChecks.checkNotNullParameter(context, "context");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setHasFixedSize(true);
    }
}
