/*
 * Marks each painting task brief in a list as collected or not, using the set of collected ids a
 * CollectDataLoader returns, then pushes the list into DailyDetailActivity's adapter and refreshes
 * its empty state; on error only the empty state is refreshed.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.CollectDataLoader;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class CollectStatusCallback implements CollectDataLoader.LoadCallback<Set<? extends String>> {
            public final List<PaintingTaskBrief> items;
            public final DailyDetailActivity activity;

            public CollectStatusCallback(List<PaintingTaskBrief> list, DailyDetailActivity activity) {
                items = list;
                this.activity = activity;
            }

            @Override
            public final void onSuccess(Set<? extends String> result) {
                for (PaintingTaskBrief taskBrief : items) {
                    // Membership alone sets the flag: collect becomes 1 for ids in the result set
                    // and 0 for the rest, so flags left from an earlier load are overwritten.
                    if (result.contains(taskBrief.getId())) {
                        taskBrief.setCollect(1);
                    } else {
                        taskBrief.setCollect(0);
                    }
                }
                activity.paintingTaskAdapter.setTasks(items);
                activity.refreshEmptyState();
            }

            @Override
            public final void onError(@NotNull Throwable e) {
                activity.refreshEmptyState();
            }
        }
