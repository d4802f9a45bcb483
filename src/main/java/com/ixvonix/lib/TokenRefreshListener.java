package com.ixvonix.lib;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

/**
 * A registration for new instance-id tokens: the listener that is told each new token.
 */
public final class TokenRefreshListener {
    public final FirebaseInstanceIdInternal.NewTokenListener target;

    public TokenRefreshListener(FirebaseInstanceIdInternal.NewTokenListener target) {
        this.target = target;
    }

    /** The listeners told about a new push token (the instance id's own list is private to the library). */
    public static final java.util.ArrayList<TokenRefreshListener> listeners = new java.util.ArrayList<>();
}
