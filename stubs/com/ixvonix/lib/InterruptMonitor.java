// Stand-in for Fetch2's interrupt monitor: lets a running request see that its download was stopped.
package com.ixvonix.lib;

public interface InterruptMonitor {
    boolean isInterrupted();
}
