package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Frees this process's WebView data directory. A WebView keeps "webview_data.lock" locked in its
 * data directory ("app_webview", or "app_webview_&lt;suffix&gt;" for a process that set a directory
 * suffix); a lock file left behind that no live process holds makes the next WebView start fail.
 * The task tries the lock: when it cannot be taken, the file is deleted and created anew.
 * The suffix equal to the package name stands for the main process, which sets no suffix.
 */
public final class WebViewSuffixTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Context owner;
    private final String suffix;
    private final Context context;

    public WebViewSuffixTask(Context owner, String suffix, Context context, Continuation<? super WebViewSuffixTask> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.suffix = suffix;
        this.context = context;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new WebViewSuffixTask(owner, suffix, context, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((WebViewSuffixTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        String dirName = suffix.equals(context.getPackageName()) ? "app_webview" : "app_webview_" + suffix;
        File lockFile = new File(new File(context.getDataDir(), dirName), "webview_data.lock");
        if (lockFile.exists()) {
            boolean free;
            try (RandomAccessFile file = new RandomAccessFile(lockFile, "rw"); FileChannel channel = file.getChannel()) {
                FileLock lock = channel.tryLock();
                free = lock != null;
                if (lock != null) {
                    lock.release();
                }
            } catch (IOException | OverlappingFileLockException e) {
                free = false;
            }
            if (!free) {
                recreate(lockFile);
            }
        }
        return Unit.INSTANCE;
    }

    private static void recreate(File lockFile) {
        try {
            if (lockFile.delete()) {
                lockFile.createNewFile();
            }
        } catch (IOException e) {
            Log.w("WebViewSuffixTask", "could not recreate " + lockFile, e);
        }
    }
}
