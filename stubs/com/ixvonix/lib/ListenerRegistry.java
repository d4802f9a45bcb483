// Stand-in for Fetch2's listener coordinator: listeners per Fetch instance id, held weakly.
package com.ixvonix.lib;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ListenerRegistry {
    public final Object lock = new Object();
    public final Map<Integer, Set<WeakReference<StateListener>>> listenersById = new LinkedHashMap<>();

    /** Drops the instance's entries for the listener (and any whose listener is gone). */
    public void remove(int id, StateListener listener) {
        synchronized (lock) {
            Set<WeakReference<StateListener>> set = listenersById.get(id);
            if (set == null) {
                return;
            }
            Iterator<WeakReference<StateListener>> it = set.iterator();
            while (it.hasNext()) {
                StateListener held = it.next().get();
                if (held == null || held == listener) {
                    it.remove();
                }
            }
        }
    }
}
