package com.ixvonix.lib;

import kotlin.Lazy;

/** A value made on first use and kept (a Kotlin {@code Lazy}); {@link LazyCreators} makes them. */
public interface LazyValue3 extends LazyValue<Object> {
}
