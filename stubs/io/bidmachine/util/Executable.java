// Stand-in for BidMachine's Executable (io.bidmachine.util.Executable): a task with no result.
package io.bidmachine.util;

public interface Executable {
    void execute();
}
