// Stand-in for Smaato's functional NullableSupplier (com.smaato.sdk.core.util.fi.NullableSupplier).
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier<T> {
    T get();
}
