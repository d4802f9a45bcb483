// Stand-in for BidMachine's bundled media3 track selection view (io.bidmachine.media3.ui.TrackSelectionView).
package io.bidmachine.media3.ui;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.Map;

/**
 * Always reports tracks enabled with no overrides, unlike media3's view, which records the user's
 * choices.
 */
public class TrackSelectionView extends LinearLayout {
    private boolean isDisabled;
    private Map<Object, Object> overrides = Collections.emptyMap();

    public TrackSelectionView(Context context) {
        super(context);
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public Map<Object, Object> getOverrides() {
        return overrides;
    }
}
