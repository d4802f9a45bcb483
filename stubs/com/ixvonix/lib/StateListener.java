// Stand-in for Fetch2's listener of download changes.
package com.ixvonix.lib;

public interface StateListener {
    void onChanged(Object download);
}
