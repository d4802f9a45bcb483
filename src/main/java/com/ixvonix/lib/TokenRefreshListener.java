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
}
