package com.ixvonix.lib;

import android.util.Log;

import com.norsalix.art.activity.UITestActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The UI test screen's handling of a successful load (run off the main thread): the loaded data
 * is written to the log and shown to the tester in a toast on the screen.
 */
public final class UiTestResultTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UITestActivity activity;
    public final ViewState result;

    public UiTestResultTask(UITestActivity activity, ViewState result, Continuation<? super UiTestResultTask> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.result = result;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new UiTestResultTask(activity, result, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((UiTestResultTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        String text = String.valueOf(result.data);
        Log.d("UITestActivity", "Loaded: " + text);
        activity.runOnUiThread(() -> ToastMaker.makeText(activity, text, 1, 0).show());
        return Unit.INSTANCE;
    }
}
