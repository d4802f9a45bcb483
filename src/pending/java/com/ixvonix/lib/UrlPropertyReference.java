package com.ixvonix.lib;

/**
 * Property reference to a local named "url"; get reads it through the getter.
 */
public class UrlPropertyReference extends LocalPropertyReference {
    @Override
    public Object get() {
        return getGetter().call();
    }

    public UrlPropertyReference(Class owner) {
        super(CallableRef.NO_RECEIVER, owner, "url", "<v#0>", 0);
    }

    public UrlPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
