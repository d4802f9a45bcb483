/*
 * Builds the dialog's view in code. It is a FrameLayout holding a two-column grid backed by a new
 * BadgeTaskAdapter, with a centered progress bar added after the grid, so the bar is drawn over
 * it. Both fields are set anew on each view creation and point at the current view's objects only
 * after onCreateView has run.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A badge's page as a dialog: the grid of its pictures ({@link #adapter}) under a loading
 * indicator ({@link #loadingView}), like {@link ContextSourceFragment}.
 */
public final class ContextSourceDialog extends BaseDialogFragment {
    /**
     * Null until the view is created. Any code that hides it must run after onCreateView.
     */
    public View loadingView;
    public BadgeTaskAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        adapter = new BadgeTaskAdapter();
        list.setAdapter(adapter);
        root.addView(list);
        loadingView = new ProgressBar(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
