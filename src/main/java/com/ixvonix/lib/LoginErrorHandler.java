package com.ixvonix.lib;

/**
 * Told when a login step did not go through: it failed, was cancelled, or a dialog took over.
 */
public interface LoginErrorHandler {
    void onLoginError(Throwable error);

    void onLoginCancelled();

    void onDialogShown();
}
