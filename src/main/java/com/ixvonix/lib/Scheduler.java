/*
 * Contract for scheduling a multi-callback and returning its future.
 */
package com.ixvonix.lib;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
	ScheduledFuture schedule(MultiCallback multiCallback);
}
