package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the remote configuration at launch (the manager registers the in-app defaults and starts
 * the first fetch), so screens read fetched values rather than only defaults.
 */
public final class SdkStartTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PaintingApplication app;

    public SdkStartTask(PaintingApplication app, Continuation<? super SdkStartTask> completion) {
        super(2, (Continuation) completion);
        this.app = app;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SdkStartTask(app, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SdkStartTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        FirebaseRemoteConfigManager.Companion.getInstanceWithContext(app);
        return Unit.INSTANCE;
    }
}
