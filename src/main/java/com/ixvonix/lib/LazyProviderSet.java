package com.ixvonix.lib;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of dependencies resolved on first use (the SDK components' lazy set): providers added
 * before then wait in {@link #pendingProviders}; once {@link #values} exists they are resolved at
 * once.
 */
public final class LazyProviderSet {
    public Set<Object> values;
    public final Set<AdEvent> pendingProviders = new HashSet<>();

    /** Resolves every waiting provider into the set. */
    public synchronized Set<Object> get() {
        if (values == null) {
            values = new HashSet<>();
            for (AdEvent provider : pendingProviders) {
                values.add(provider.get());
            }
            pendingProviders.clear();
        }
        return values;
    }
}
