/*
 * Provides an abstract coroutine scope that closes only once. Its context is built lazily on first
 * access. close flips an atomic flag and then finishes the job found in that context, if any;
 * repeated or concurrent calls after the first do nothing.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

public abstract class ClosableCoroutineScope
implements CloseableScope {
    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER;
    public final BackgroundDispatcher dispatcher;
    public final LazyValue contextLazy;
    @NotNull
    private volatile int closed;

    @Override
    public final void close() {
        // compareAndSet from 0 to 1 lets exactly one caller through, so the job is finished at
        // most once.
        if (!CLOSED_UPDATER.compareAndSet(this, 0, 1)) return;
        // Reading the context here builds it if the scope was never used.
        ContextElement element = this.getCoroutineContext().get(JobKeyHolder.KEY);
        CompletableJobHandle jobHandle = element instanceof CompletableJobHandle ? (CompletableJobHandle)element : null;
        if (jobHandle == null) return;
        ((JobImpl)jobHandle).finish();
    }

    @Override
    public final ScopeContext getCoroutineContext() {
        return (ScopeContext)this.contextLazy.getValue();
    }

    public ClosableCoroutineScope() {
        DispatcherDefaults defaults = DispatcherRegistry.defaults;
        this.dispatcher = BackgroundDispatcher.instance;
        this.closed = 0;
        this.contextLazy = LazyCreators.lazyOf(new ScopeFunction(this, 7));
    }

    static {
        // The updater finds the field by name, so it must stay a volatile int called closed;
        // renaming or retyping it makes class initialization fail.
        CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ClosableCoroutineScope.class, "closed");
    }
}
