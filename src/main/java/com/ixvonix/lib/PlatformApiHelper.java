/*
 * Static one-call wrappers around Android platform methods for surfaces, shaders, displays,
 * package checksums, job scheduling, render nodes and playback metrics. None of the wrappers
 * checks the OS version or its arguments; callers must make sure the wrapped platform method
 * exists on the running device. Most calls return the platform result or builder unchanged.
 */
package com.ixvonix.lib;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.graphics.RadialGradient;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.view.AttachedSurfaceControl;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.SurfaceControl;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class PlatformApiHelper {
    public static void applyTransaction(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        // The transaction is applied together with the next frame drawn for this surface control,
        // not at once.
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static RadialGradient createRadialGradient(float centerX, float centerY, float radius, float f, float f2, float f3, long[] jArr, float[] fArr, Shader.TileMode tileMode) {
        // The nine arguments are passed in the same order to the platform constructor that takes
        // colours as longs, so centerX, centerY and radius fill its first three positions. The
        // jArr and fArr arrays go through unchanged.
        return new RadialGradient(centerX, centerY, radius, f, f2, f3, jArr, fArr, tileMode);
    }

    public static void createNoneLogSessionId() {
        LogSessionId logSessionId;
        logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static RoundedCorner getRoundedCorner(int position, Display display) {
        // position is passed through as given. The result may be null when the display has no
        // rounded corner at that position.
        return display.getRoundedCorner(position);
    }

    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList arrayList, PackageManager.OnChecksumsReadyListener callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Always passes false for includeSplits and the fixed mask 8. The trusted-installer list
        // goes through as given, and results arrive later on the callback.
        packageManager.requestChecksums(packageName, false, 8, arrayList, callback);
    }

    public static void requestChecksumsWithListener(PackageManager packageManager, String packageName, List list, PackageManager.OnChecksumsReadyListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Same call as requestChecksums, but it accepts any List instead of an ArrayList.
        packageManager.requestChecksums(packageName, false, 8, list, listener);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // Always marks the job as expedited; this wrapper never turns it off.
        builder.setExpedited(true);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        // Replaces any render effect the node already had with the one given.
        renderNode.setRenderEffect(renderEffect);
    }

    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        PlaybackMetrics.Builder playerVersion;
        // Stamps the fixed string "2.19.1" on every builder and returns the result of the platform
        // call, so calls can be chained.
        playerVersion = builder.setPlayerVersion("2.19.1");
        return playerVersion;
    }
}
