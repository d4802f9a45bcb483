/*
 * Computes a value on first request and keeps it; a cachedValue that is the same reference as
 * EventReporter.TYPE_FIVE marks it as not yet computed.
 */
package com.ixvonix.lib;

import java.io.Serializable;

public final class SafeLazy implements LazyValue2, Serializable {
    public Invokable initializer;
    public Object cachedValue;

    @Override
    public boolean isInitialized() {
        return this.cachedValue != EventReporter.TYPE_FIVE;
    }

    @Override
    public Object getValue() {
        // The initializer is invoked once and then dropped, so later calls return cachedValue
        // directly.
        if (this.cachedValue == EventReporter.TYPE_FIVE) {
            Invokable initializer = this.initializer;
            KotlinChecks.checkNotNull(initializer);
            this.cachedValue = initializer.invoke();
            this.initializer = null;
        }

        return this.cachedValue;
    }

    @Override
    public String toString() {
        return this.isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Serialization writes a ZN holding the value, computing the value first if needed.
     */
    private Object writeReplace() {
        return new ZN(getValue());
    }
}
