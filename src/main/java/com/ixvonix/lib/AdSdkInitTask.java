/*
 * A coroutine body over a CoroutineScope that sets up the ad SDKs. invoke makes a fresh copy bound
 * to the given continuation through create, then runs invokeSuspend. invokeSuspend calls the
 * application's initAdSdks and returns Unit straight away, without suspending.
 */
package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Runs the application's ad SDK set-up (AppLovin consent and init, Amazon registration) in the app scope. */
public final class AdSdkInitTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PaintingApplication app;

    public AdSdkInitTask(PaintingApplication app, Continuation<? super AdSdkInitTask> completion) {
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, (Continuation) completion);
        this.app = app;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The scope value is ignored, so every run gets its own instance holding the same
        // application.
        return new AdSdkInitTask(app, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AdSdkInitTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        app.initAdSdks();
        return Unit.INSTANCE;
    }
}
