// Stand-in for the reCAPTCHA SDK's RecaptchaTasksClient (a client bound to one site key).
package com.google.android.recaptcha;

public interface RecaptchaTasksClient {
}
