/*
 * Builds the user-made pictures page in code, with the upload header above a container that fills
 * the remaining height. Once the view exists, a child task-list fragment for the "ugc" list goes
 * into the container, and the header's upload clicks are routed to it.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.UploadButtonListener;

/**
 * The user-made pictures page: the upload header (UploadButtonListener: upload, or sign in first)
 * above the task list of the "ugc" list, opened with the source "ugc upload" (its tasks unlock
 * with the UGC reward ad and load as uploads).
 */
public final class UgcFragment extends Fragment {
    public static final String TASK_LIST_KEY = "ugc";
    public static final String FROM_SOURCE = "ugc upload";

    public UgcUploadHeader uploadHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        uploadHeader = new UgcUploadHeader(inflater.getContext());
        root.addView(uploadHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout list = new FrameLayout(inflater.getContext());
        // The fixed id lets findFragmentById find the list fragment again after a restore.
        list.setId(ViewIdRes.fragment_container);
        // Height 0 with weight 1 makes the list take all the height left after the header.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaintingTaskListFragment listFragment;
        // Runs only on first creation, because after a restore the child fragment manager has
        // already recreated the list fragment, and replacing it would build a new one.
        if (savedInstanceState == null) {
            listFragment = PaintingTaskListFragment.Companion.newInstance(TASK_LIST_KEY, FROM_SOURCE, true);
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIdRes.fragment_container, listFragment)
                    .commit();
        } else {
            listFragment = (PaintingTaskListFragment) getChildFragmentManager().findFragmentById(ViewIdRes.fragment_container);
        }
        // onCreateView makes a new header each time, so its listener is set again here on every
        // view creation.
        uploadHeader.onUploadClickListener = new UploadButtonListener(requireActivity(), listFragment);
    }
}
