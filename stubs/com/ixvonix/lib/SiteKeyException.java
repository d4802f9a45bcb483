// Stand-in for Firebase Auth's reCAPTCHA site-key lookup failure.
package com.ixvonix.lib;

public final class SiteKeyException extends Exception {
    public SiteKeyException(String message) {
        super(message);
    }
}
