// Stand-in for Smaato's functional Supplier (com.smaato.sdk.core.util.fi.Supplier).
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
