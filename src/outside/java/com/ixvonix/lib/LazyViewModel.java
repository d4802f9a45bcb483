/*
 * ViewModel built on lazily created values, one static and shared by every instance and one per
 * instance; loading the class first runs ToastMaker.ensureInitialized.
 */
package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

public final class LazyViewModel extends ViewModel {
    public static final LazyValue3 sharedLazy = LazyCreators.create(new LazyInitializer(10));
    public final LazyValue3 lazyState;

    static {
        ToastMaker.ensureInitialized();
    }

    public LazyViewModel() {
        this.lazyState = LazyCreators.create(new LazyInitializer(11));
        LazyCreators.create(new LazyInitializer(12));
    }
}
