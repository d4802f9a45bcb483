package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.fragment.PaintingTaskListFragment;

/**
 * The user-made pictures page: the task list of the "ugc" list, opened with the source
 * "ugc upload" (its tasks unlock with the UGC reward ad and load as uploads).
 */
public final class UgcFragment extends Fragment {
    public static final String TASK_LIST_KEY = "ugc";
    public static final String FROM_SOURCE = "ugc upload";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(ViewIdRes.fragment_container);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIdRes.fragment_container,
                            PaintingTaskListFragment.Companion.newInstance(TASK_LIST_KEY, FROM_SOURCE, true))
                    .commit();
        }
    }
}
