package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

/**
 * The app's debug switch: on in a debuggable build only. Debug logging goes through here, so a
 * release build stays quiet. The several flag fields are the same switch under the names the
 * callers use.
 */
public final class DebugLogSwitch implements Function0<Boolean> {
    public static final DebugLogSwitch INSTANCE = new DebugLogSwitch();

    public static final Function0<Boolean> enabled = DebugLogSwitch::isDebuggable;
    public static final Function0<Boolean> isEnabled = enabled;
    public static final Function0<Boolean> isDebug = enabled;
    public static final Function0<Boolean> isDebugEnabled = enabled;
    public static final Function0<Boolean> isLoggable = enabled;

    private DebugLogSwitch() {
    }

    /** Whether this is a debuggable build. */
    @Override
    public Boolean invoke() {
        return isDebuggable();
    }

    private static boolean isDebuggable() {
        Context context = AppContextHelper.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void debug(String tag, String message) {
        if (isDebuggable()) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (isDebuggable()) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isDebuggable()) {
            Log.w(tag, message);
        }
    }

    /** Rounds half up to the nearest int; throws IllegalArgumentException for NaN. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** A download request (method GET, HEAD ...) in debug builds. */
    public static void logDownload(Object info, String method) {
        debug("Fetch", method + " " + info);
    }

    /** The id a download runs under, with the tag of the component handling it. */
    public static void logDownloadId(int id, String tag) {
        debug(tag, "download id " + id);
    }

    /**
     * The request for one slice of a download: from rangeStart to rangeEnd (to the end when
     * rangeEnd is below 1); mask and marker are the Kotlin default-argument pair.
     */
    public static RequestData buildRequest(com.tonyodev.fetch2.database.DownloadInfo info, long rangeStart, long rangeEnd, String method, int segment, int mask) {
        RequestData request = new RequestData(info.b, info.a, info.c, segment);
        request.headers.put("Range", "bytes=" + rangeStart + "-" + (rangeEnd < 1L ? "" : String.valueOf(rangeEnd)));
        request.payload = method == null ? "GET" : method;
        return request;
    }

    /** Where a slice keeps its downloaded byte count: one small file per slice in the temp folder. */
    public static String getSliceFilePath(int downloadId, int position, String tempDirectory) {
        return tempDirectory + "/" + downloadId + "." + position + ".data";
    }
}
