// Stand-in for an Amazon Publisher Services error (com.amazon.device.ads.AdError).
package com.amazon.device.ads;

public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
