// Stand-in for the listener BidMachine's bundled media3 ad-insertion source tells of a new content timeline.
package com.ixvonix.lib;

import io.bidmachine.media3.common.Timeline;

public interface AdInsertionCallback {
    void onContentTimelineChanged(Timeline timeline);
}
