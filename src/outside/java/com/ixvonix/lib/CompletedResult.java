/*
 * Immutable record of a completed continuation: its result plus an optional cancel handler,
 * cancellation listener, idempotent-resume token and cancellation cause. The bit-flag constructor
 * and copy choose which fields come from their arguments. equals, hashCode and toString all cover
 * the same five fields.
 */
package com.ixvonix.lib;

import java.util.concurrent.CancellationException;

public final class CompletedResult {

    public final Throwable cancelCause;

    public final CancelAction cancelHandler;

    public final Object idempotentResume;

    public final CancellationListener onCancellation;

    public final Object result;

    public CompletedResult(Object obj, CancelAction cancelHandler, CancellationListener onCancellation,
                           Object obj2, Throwable th) {

        this.result = obj;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * result, onCancellation and idempotentResume are always carried over. Bit 2 of i keeps the
     * old cancelHandler instead of handler, and bit 16 keeps the old cancelCause instead of cause.
     * For example, i = 2 keeps the old handler but takes the new cause, while i = 0 takes both
     * arguments.
     */
    public static CompletedResult copy(CompletedResult completedResult, CancelAction handler,
                                       CancellationException cause, int i) {
        Object result = completedResult.result;
        CancelAction cancelHandler =
                (i & 2) != 0 ? completedResult.cancelHandler
                        : handler;
        CancellationListener onCancellation = completedResult.onCancellation;
        Object idempotentResume = completedResult.idempotentResume;
        Throwable cancelCause = (i & 16) != 0 ?
                completedResult.cancelCause : cause;
        completedResult.getClass();
        return new CompletedResult(result, cancelHandler, onCancellation,
                idempotentResume, cancelCause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedResult)) {
            return false;
        }
        CompletedResult completedResult = (CompletedResult) obj;

        Object obj2 = completedResult.result;
        if (!NullSafety.areEqual(this.result, obj2)) {
            return false;
        }
        if (!NullSafety.areEqual(this.cancelHandler, completedResult.cancelHandler)) {
            return false;
        }
        if (!NullSafety.areEqual(this.onCancellation, completedResult.onCancellation)) {
            return false;
        }
        if (!NullSafety.areEqual(this.idempotentResume, completedResult.idempotentResume)) {
            return false;
        }
        if (!NullSafety.areEqual(this.cancelCause, completedResult.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // Folds the five fields with multiplier 31 in the order equals compares them, counting a
        // null field as 0.
        int hashCode = (((obj == null ? 0 : obj.hashCode()) * 31) + (this.cancelHandler == null ? 0 :
                this.cancelHandler.hashCode())) * 31;
        CancellationListener listener = this.onCancellation;
        int hashCode2 =
                (hashCode + (listener == null ? 0 : listener.hashCode()))
                        * 31;
        Object obj2 = this.idempotentResume;
        int hashCode3 = (hashCode2 + (obj2 == null ? 0 :
                obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode3 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" +
                this.cancelHandler + ", onCancellation=" + this.onCancellation +
                ", idempotentResume=" + this.idempotentResume + ", cancelCause=" +
                this.cancelCause + ')';
    }

    /**
     * Bits of i null out arguments: 2 drops cancelHandler, 4 drops onCancellation and 16 drops
     * cause, while idempotentResume is always null. With i = 6, only result and cause survive.
     */
    public CompletedResult(Object obj, CancelAction cancelHandler, CancellationListener onCancellation,
                           CancellationException cause, int i) {

        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : onCancellation, null,
                (i & 16) != 0 ? null : cause);
    }
}
