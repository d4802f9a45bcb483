package com.ixvonix.lib;

/**
 * The steps a cloud-save login can lead to: it failed, the account is in use on another device
 * (ask the user), or the local data is to be uploaded.
 */
public interface LoginCallback {
    void onLoginFailed();

    void showLogInDialog();

    void uploadAll();
}
