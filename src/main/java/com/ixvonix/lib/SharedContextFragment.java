package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A task list screen part whose picks open tasks through its screen opener ({@link #lazyFlag},
 * made on first use). The task picked last is kept.
 */
public class SharedContextFragment extends Fragment {
    public final LazyValue3 lazyFlag = LazyCreators.lazy(new SwitchTask(this, 15));
    public PaintingTaskBrief selectedTask;

    public void onTaskSelected(PaintingTaskBrief brief) {
        selectedTask = brief;
    }

    /** Its confirm dialog's cancel button: the pick is dropped. */
    public void onNegativeClick() {
        selectedTask = null;
    }
}
