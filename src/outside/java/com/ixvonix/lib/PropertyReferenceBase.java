/*
 * Provides a property reference taking two receivers. Its getter and delegate come from the
 * reflected object, while direct invocation reads the value through get. Invoking requires the
 * instance to be a TwoReceiverPropertyReference, and computeReflected returns the reference
 * itself.
 */
package com.ixvonix.lib;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

public abstract class PropertyReferenceBase extends CallableReferenceBase implements KProperty2 {
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object getDelegate(Object receiver, Object argument) {
        return ((KProperty2)getReflected()).getDelegate(receiver, argument);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        return ((TwoReceiverPropertyReference)this).get(receiver, argument);
    }

    @Override
    public final KProperty2.Getter getGetter() {
        return ((KProperty2)getReflected()).getGetter();
    }

    @Override
    public final KCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }
}
