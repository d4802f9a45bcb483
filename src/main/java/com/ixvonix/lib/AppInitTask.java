package com.ixvonix.lib;

import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Start-up work run as coroutines, one per kind. Kind 2 fetches this install's id (the Firebase
 * installation id) into {@link UserIdHolder#id}; it blocks, so it is launched on the IO dispatcher.
 * A failure leaves the id unset, so the next start tries again.
 */
public final class AppInitTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int kind;

    public AppInitTask(int kind, Continuation<? super AppInitTask> completion) {
        super(2, (Continuation) completion);
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new AppInitTask(kind, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AppInitTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 2) {
            throw new IllegalStateException("No task known for AppInitTask kind " + kind);
        }
        try {
            String id = Tasks.await(FirebaseInstallations.getInstance().getId());
            if (id != null && !id.isEmpty()) {
                UserIdHolder.id = id;
            }
        } catch (Exception e) {
            Log.w("AppInitTask", "Could not fetch the installation id", e);
        }
        return Unit.INSTANCE;
    }
}
