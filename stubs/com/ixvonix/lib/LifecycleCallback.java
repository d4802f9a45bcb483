// Stand-in for the Moloco ad renderer's lifecycle observer (the SDK's own type, named here by the app's merged lambdas).
package com.ixvonix.lib;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface LifecycleCallback extends DefaultLifecycleObserver {
}
