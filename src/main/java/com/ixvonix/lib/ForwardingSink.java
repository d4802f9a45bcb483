package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A collector that passes the values of an upstream flow on to a downstream collector. Kind 3
 * passes values while its predicate holds and stops the upstream at the first value that fails
 * it (a takeWhile); every other kind passes each value on unchanged.
 */
public final class ForwardingSink implements FlowCollector {
    private final FlowCollector downstream;
    private final Object arg;
    private final TwoArgFunction predicate;
    private final int kind;

    public ForwardingSink(FlowCollector downstream, Object arg, int kind) {
        this.downstream = downstream;
        this.arg = arg;
        this.predicate = null;
        this.kind = kind;
    }

    public ForwardingSink(TwoArgFunction predicate, FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.arg = null;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Object continuation) {
        if (kind == 3) {
            // A predicate that suspends resumes the frame, which then finishes this emit.
            Object keep = predicate.invoke(value, new PredicateFrame(value, continuation));
            if (keep == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return keep;
            }
            if (!Boolean.TRUE.equals(keep)) {
                throw new AbortCollectException(this);
            }
        }
        return downstream.emit(value, continuation);
    }

    /** The rest of a kind 3 emit whose predicate suspended: the stop check, then the value passed on. */
    private final class PredicateFrame implements Continuation<Object> {
        private final Object value;
        private final Continuation<Object> caller;

        @SuppressWarnings("unchecked")
        PredicateFrame(Object value, Object caller) {
            this.value = value;
            this.caller = (Continuation<Object>) caller;
        }

        @Override
        public CoroutineContext getContext() {
            return caller.getContext();
        }

        @Override
        public void resumeWith(Object keep) {
            Object done;
            try {
                ResultKt.throwOnFailure(keep);
                if (!Boolean.TRUE.equals(keep)) {
                    throw new AbortCollectException(ForwardingSink.this);
                }
                done = downstream.emit(value, caller);
            } catch (Throwable error) {
                done = ResultKt.createFailure(error);
            }
            if (done != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                caller.resumeWith(done);
            }
        }
    }
}
