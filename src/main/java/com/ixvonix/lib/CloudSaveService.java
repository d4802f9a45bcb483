package com.ixvonix.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The cloud save on the account host: whether the user is signed in, how many uploads of each data
 * type are still running, and reading a type's saved snapshot back. Reads run on one background
 * thread; their results are delivered on the main thread.
 */
public final class CloudSaveService {
    /** Uploads still running per type (DataSyncManager.uploadSnapshot counts them up and down). */
    public static final LinkedHashMap<String, Integer> pendingWriteCounts = new LinkedHashMap<>();

    /** How long a read waits for uploads of the same type to finish, and how often it looks. */
    static final long PENDING_WAIT_MS = 10_000L;
    static final long PENDING_POLL_MS = 100L;

    private static final ExecutorService reader = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CloudSaveService() {
    }

    /** Receives one type's saved snapshot: its JSON, or null when nothing is saved for it yet. */
    public interface SnapshotListener {
        void onSnapshotLoaded(String type, String json);

        void onSnapshotFailed(String type, Throwable error);
    }

    /** Receives the id of the device that last wrote the cloud save ("" when none did). */
    public interface DeviceInfoListener {
        void onDeviceInfo(String remoteDeviceId);

        void onDeviceInfoFailed(Throwable error);
    }

    public static boolean isLoggedIn(Context context) {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    public static void loadSnapshot(Context context, String type, SnapshotListener listener) {
        reader.execute(() -> {
            try {
                String json = readSnapshot(type);
                mainHandler.post(() -> listener.onSnapshotLoaded(type, json));
            } catch (Exception e) {
                Log.w("com.ixvonix.lib.IU", "readSnapshot " + type + " failed: " + e.getMessage());
                mainHandler.post(() -> listener.onSnapshotFailed(type, e));
            }
        });
    }

    public static void requestDeviceInfo(Context context, DeviceInfoListener listener) {
        loadSnapshot(context, "type_device_info", new SnapshotListener() {
            @Override
            public void onSnapshotLoaded(String type, String json) {
                String deviceId;
                try {
                    deviceId = json == null ? "" : new JSONObject(json).optString("deviceId", "");
                } catch (Exception e) {
                    listener.onDeviceInfoFailed(e);
                    return;
                }
                listener.onDeviceInfo(deviceId);
            }

            @Override
            public void onSnapshotFailed(String type, Throwable error) {
                listener.onDeviceInfoFailed(error);
            }
        });
    }

    /**
     * Blocking read of the type's snapshot, after this device's own uploads of it have finished (or
     * the wait has run out), so a read does not miss data just written. Gzip bodies (the file
     * types) are unpacked. Null when the host has nothing for the type (404 or an empty body).
     */
    static String readSnapshot(String type) throws IOException, InterruptedException {
        long deadline = System.currentTimeMillis() + PENDING_WAIT_MS;
        while (pendingWrites(type) > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(PENDING_POLL_MS);
        }
        Response<ResponseBody> response = ApiServices.instance.authApi().getData(type).execute();
        if (response.code() == 404) {
            return null;
        }
        if (!response.isSuccessful()) {
            throw new IOException("read " + type + " failed: " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        if (bytes.length == 0) {
            return null;
        }
        if (bytes.length > 1 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
            bytes = gunzip(bytes);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static int pendingWrites(String type) {
        synchronized (pendingWriteCounts) {
            Integer count = pendingWriteCounts.get(type);
            return count != null ? count : 0;
        }
    }

    private static byte[] gunzip(byte[] gzip) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(gzip))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
