// Stand-in for the reCAPTCHA SDK entry point: hands out a client for a site key (no check service here).
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new RecaptchaException("Invalid site key"));
        }
        return Tasks.forResult(new RecaptchaTasksClient() {
        });
    }
}
