// Stand-in for Smaato's functional Consumer (com.smaato.sdk.core.util.fi.Consumer).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
