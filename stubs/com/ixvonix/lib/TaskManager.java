// Stand-in for Fetch2's download handler: the stored downloads, this instance's listeners and who is told of changes.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TaskManager {
    /** The stored downloads. */
    public interface TaskStore {
        List<Object> resolve(List<Integer> ids);

        List<Object> getAll();
    }

    public final TaskStore store;
    public final Set<StateListener> listeners = new LinkedHashSet<>();
    public final ListenerRegistry registry;
    public final int instanceId;
    public final FetchConfigBuilder logger = new FetchConfigBuilder();

    public TaskManager(TaskStore store, ListenerRegistry registry, int instanceId) {
        this.store = store;
        this.registry = registry;
        this.instanceId = instanceId;
    }

    /** Tells every listener of each download in the list. */
    public void publish(List list) {
        List<StateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (Object download : list) {
            for (StateListener listener : copy) {
                listener.onChanged(download);
            }
        }
    }
}
