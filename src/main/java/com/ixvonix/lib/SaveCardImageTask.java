package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the drawn greeting card as a JPEG into {@link #imageFile} through the already opened
 * {@link #output}, which it closes; a failed write is logged and leaves the file incomplete.
 */
public final class SaveCardImageTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bitmap bitmap;
    public final OutputStream output;
    public final CardShareFragment fragment;
    public final File imageFile;

    public SaveCardImageTask(Bitmap bitmap, OutputStream output, CardShareFragment fragment, File imageFile, Continuation<? super SaveCardImageTask> completion) {
        super(2, (Continuation) completion);
        this.bitmap = bitmap;
        this.output = output;
        this.fragment = fragment;
        this.imageFile = imageFile;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SaveCardImageTask(bitmap, output, fragment, imageFile, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SaveCardImageTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
        } catch (IOException e) {
            Log.w("SaveCardImageTask", "Could not save " + imageFile, e);
        } finally {
            try {
                output.close();
            } catch (IOException ignored) {
                // Nothing more to do with a stream that will not close.
            }
        }
        return Unit.INSTANCE;
    }
}
