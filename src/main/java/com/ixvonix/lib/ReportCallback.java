package com.ixvonix.lib;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a fire-and-forget report upload (events, event counters): nothing waits for it,
 * so the outcome is only written to the debug log; a failed upload is not retried.
 */
public final class ReportCallback<T> implements Callback<T> {
    private static final String TAG = "EventReporter";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (DebugLogSwitch.INSTANCE.invoke()) {
            Log.d(TAG, "report uploaded: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (DebugLogSwitch.INSTANCE.invoke()) {
            Log.w(TAG, "report upload failed", t);
        }
    }
}
