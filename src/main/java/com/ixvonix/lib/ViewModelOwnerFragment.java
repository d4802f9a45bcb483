package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/** A fragment that owns a PaintingViewModel made by ViewModelFactory2 (SwitchTask kind 12). */
public class ViewModelOwnerFragment extends Fragment {
    private final LazyValue3 viewModel = LazyCreators.lazy(new SwitchTask(this, 12));

    public PaintingViewModel getViewModel() {
        return (PaintingViewModel) viewModel.getValue();
    }
}
