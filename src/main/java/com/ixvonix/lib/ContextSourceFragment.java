/*
 * Lays out a badge's page without XML. A FrameLayout holds a RecyclerView on a two-column
 * GridLayoutManager with a fresh BadgeTaskAdapter, then a ProgressBar centered over the grid as
 * the later child.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A badge's page: the grid of its pictures (adapter) under a loading indicator (loadingView). */
public class ContextSourceFragment extends Fragment {
    public View loadingView;
    public BadgeTaskAdapter adapter;

    /**
     * Each call makes new views and a new adapter and overwrites both fields. After the view is
     * recreated, anything still holding the old adapter or loading view updates views that are no
     * longer shown.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        adapter = new BadgeTaskAdapter();
        list.setAdapter(adapter);
        root.addView(list);
        loadingView = new ProgressBar(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }
}
