// Stand-in for BidMachine's bundled media3 player view (io.bidmachine.media3.ui.PlayerView): shows artwork.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class PlayerView extends ImageView {
    public PlayerView(Context context) {
        super(context);
    }

    /** Shows the bitmap as the view's artwork. */
    public static void a(PlayerView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
