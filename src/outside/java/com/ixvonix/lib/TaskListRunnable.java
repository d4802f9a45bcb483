/*
 * Runnable that performs one of five actions on a TaskListFragment, chosen by kind: refresh,
 * reload the model, or launch a task-loading job in the fragment's lifecycle scope. Kind 3 checks
 * the current library tasks, and any other kind notifies the adapter and then refreshes. Fields
 * that were never assigned raise an uninitialized-property error instead of being skipped.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.Iterator;
import java.util.List;

public final class TaskListRunnable implements Runnable {
    public final int kind;
    public final TaskListFragment fragment;

    public TaskListRunnable(TaskListFragment taskListFragment, int i) {
        this.kind = i;
        this.fragment = taskListFragment;
    }

    @Override
    public final void run() {
        TaskListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                List keys = TaskListFragment.itemKeys;
                fragment.refresh();
                return;
            case 1:
                TaskListModel model = fragment.model;
                if (model != null) {
                    model.reload();
                    return;
                } else {
                    NullChecks.throwUninitialized("model");
                    throw null;
                }
            case 2:
                List keys2 = TaskListFragment.itemKeys;
                Coroutines.launch(LifecycleOwnerKt.a(fragment), null, null, new LoadTasksJob(fragment, null), 3);
                return;
            case 3:
                String tag = Constants.tag;
                Resource resource = (Resource) LibraryRepository.getInstance().tasks.currentValue();
                if (resource != null) {
                    List tasks = (List) resource.data;
                    if (tasks != null) {
                        Iterator it = tasks.iterator();
                        String key;
                        // Walks the current tasks until one key equals the fragment's current key
                        // or the list ends; a missing resource or null data skips the walk.
                        do {
                            if (!it.hasNext()) {
                                break;
                            }
                            key = ((LibraryTaskData) it.next()).getKey();
                            List keys3 = TaskListFragment.itemKeys;
                        } while (!NullChecks.areEqual(key, fragment.getCurrentKey()));
                    }
                }
                // Throws if videoAutoPlayManager was never assigned, whatever the walk found.
                if (fragment.videoAutoPlayManager == null) {
                    NullChecks.throwUninitialized("videoAutoPlayManager");
                    throw null;
                }
                boolean enabled = FeatureFlags.enabled;
                return;
            default:
                RecyclerView.Adapter adapter = fragment.mPaintingTaskAdapter;
                if (adapter != null) {
                    // The adapter is notified before the refresh.
                    adapter.notifyDataSetChanged();
                    fragment.refresh();
                    return;
                }
                NullChecks.throwUninitialized("mPaintingTaskAdapter");
                throw null;
        }
    }

    /**
     * Always builds a kind-3 runnable for the given fragment.
     */
    public TaskListRunnable(TaskListFragment taskListFragment, PagedList pagedList) {
        this.kind = 3;
        this.fragment = taskListFragment;
    }
}
