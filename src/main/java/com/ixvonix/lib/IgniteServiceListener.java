/*
 * Callbacks for a service's connection and authentication outcomes; failures arrive as strings,
 * plus a separate case for unsupported ODT.
 */
package com.ixvonix.lib;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceListener {
    void onIgniteServiceAuthenticated(String result);

    void onIgniteServiceAuthenticationFailed(String error);

    void onIgniteServiceConnected(ComponentName componentName, IBinder iBinder);

    void onIgniteServiceConnectionFailed(String error);

    void onOdtUnsupported();
}
