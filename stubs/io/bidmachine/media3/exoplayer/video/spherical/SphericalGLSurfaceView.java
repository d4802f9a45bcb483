// Stand-in for BidMachine's bundled media3 spherical view (io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView).
package io.bidmachine.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SphericalGLSurfaceView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    /** Takes the new texture as the video surface, releasing the previous one. */
    public static void b(SphericalGLSurfaceView view, SurfaceTexture texture) {
        SurfaceTexture old = view.surfaceTexture;
        Surface oldSurface = view.surface;
        view.surfaceTexture = texture;
        view.surface = new Surface(texture);
        if (old != null) {
            old.release();
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }
}
