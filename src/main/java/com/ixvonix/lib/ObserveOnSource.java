package com.ixvonix.lib;

/**
 * The source's value (or error), handed to the observer on the given scheduler.
 */
public final class ObserveOnSource extends AsyncSource {
    public ObserveOnSource(AsyncSource source, TaskScheduler scheduler) {
        super(source.single.observeOn(scheduler.scheduler));
    }
}
