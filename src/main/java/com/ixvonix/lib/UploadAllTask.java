package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body of "upload all" (started at progress 20 on the io scope): uploads every data
 * type that has a local snapshot, one after the other, moving progress towards 100; then the sync state
 * becomes SYNCED and the listener is told, on the main thread; if an upload failed, the listener hears its error.
 */
public final class UploadAllTask implements Function2<Object, Object, Object> {
    private final FragmentActivity activity;
    private final LoginResultListener listener;

    public UploadAllTask(FragmentActivity activity, LoginResultListener listener, Continuation<?> continuation) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Handler main = new Handler(Looper.getMainLooper());
        List<String> types = UploadDataJob.SNAPSHOT_TYPES;
        AtomicReference<Throwable> failure = new AtomicReference<>();
        for (int i = 0; i < types.size(); i++) {
            int progress = 20 + 80 * (i + 1) / types.size();
            UploadDataJob.uploadNow(activity, types.get(i), failure::set, () -> {
                main.post(() -> DataSyncManager.setSyncProgress(progress));
                return null;
            });
        }
        main.post(() -> {
            if (failure.get() != null) {
                listener.onError(failure.get());
                return;
            }
            DataSyncManager.setSyncProgress(100);
            DataSyncManager.setLastSyncState(activity, "SYNCED");
            listener.onSuccess();
        });
        return Unit.INSTANCE;
    }
}
