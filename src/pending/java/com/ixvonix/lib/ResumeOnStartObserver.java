package com.ixvonix.lib;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeOnStartObserver implements DefaultLifecycleObserver {
    public final ResumableContinuation continuation;

    public ResumeOnStartObserver(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        continuation.resumeWith(UnitValue.INSTANCE);
    }
}
