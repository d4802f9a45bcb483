package com.ixvonix.lib;

/** The outcome the splash screen receives when the ad SDKs finish starting: {@link #isSuccess} when they started. */
public final class InitCallbackResult {
    public final boolean isSuccess;

    public InitCallbackResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
