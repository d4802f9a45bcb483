// Stand-in for an InMobi internal (com.inmobi.media.R7): a native asset with the view it renders into.
package com.inmobi.media;

import android.view.View;

public class R7 {
    public View view;
}
