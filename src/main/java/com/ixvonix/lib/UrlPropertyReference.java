/*
 * Kotlin property reference, with no bound receiver, to a property named "url" on the owner class.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference0;

public class UrlPropertyReference extends PropertyReference0 {
    @Override
    public Object get() {
        // Reads the value by calling the property's getter.
        return getGetter().call();
    }

    public UrlPropertyReference(Class owner) {
        super(CallableReference.NO_RECEIVER, owner, "url", "<v#0>", 0);
    }

    public UrlPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
