/*
 * Kotlin function reference that takes one Throwable, passes it to the receiver's handleError and
 * returns Unit; the receiver must be an ErrorHandler or invoke throws ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ThrowableAdapter extends FunctionReferenceImpl implements Function1 {
    public ThrowableAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        ((ErrorHandler) this.receiver).handleError((Throwable) p1);
        return UnitValue.INSTANCE;
    }
}
