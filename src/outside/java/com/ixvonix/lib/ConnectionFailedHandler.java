/*
 * Receives Google API client connection failures and passes each result to a static method of
 * another class.
 */
package com.ixvonix.lib;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailedHandler implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        com.inmobi.media.e6.a(connectionResult);
    }
}
