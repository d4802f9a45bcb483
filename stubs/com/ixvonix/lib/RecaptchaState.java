// Stand-in for Firebase Auth's reCAPTCHA state (last site-key result, app, one client per tenant).
package com.ixvonix.lib;

import java.util.HashMap;

public final class RecaptchaState {
    public Object result;
    public final Object lazyApp;
    public final HashMap<String, Object> clients = new HashMap<>();

    public RecaptchaState(LazyApp lazyApp) {
        this.lazyApp = lazyApp;
    }
}
