package com.ixvonix.lib;

public final class ThrowableAdapter extends FunctionRefBase implements Callback2 {
    public ThrowableAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * Forwards the single argument to the receiver's handleError. The argument must be a
     * Throwable.
     */
    @Override
    public final Object invoke(Object p1) {
        ((ErrorHandler) this.receiver).handleError((Throwable) p1);
        return UnitValue.INSTANCE;
    }
}
