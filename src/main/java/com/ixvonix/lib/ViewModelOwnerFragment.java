package com.ixvonix.lib;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment that owns a PaintingViewModel made by ViewModelFactory2 (SwitchTask kind 12) and a
 * TaskRelatedViewModel (the saved tasks' states) that SwitchLambda kind 14 refreshes.
 */
public class ViewModelOwnerFragment extends Fragment {
    public TaskRelatedViewModel getViewModel() {
        return new ViewModelProvider(this).get(TaskRelatedViewModel.class);
    }
}
