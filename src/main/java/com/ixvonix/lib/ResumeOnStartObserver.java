/*
 * Lifecycle observer that resumes a waiting coroutine with Unit when its owner reaches the started
 * state.
 */
package com.ixvonix.lib;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeOnStartObserver implements DefaultLifecycleObserver {
    public final kotlin.coroutines.Continuation<Object> continuation;

    public ResumeOnStartObserver(kotlin.coroutines.Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // This fires on every onStart for as long as the observer stays registered.
        continuation.resumeWith(UnitValue.INSTANCE);
    }
}
