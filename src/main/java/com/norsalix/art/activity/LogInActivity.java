package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Sign-in for cloud save. No sign-in service is part of this build, so the screen says so and
 * answers its caller (request 9002) with a cancelled result.
 */
public final class LogInActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Sign-in is not available.");
        setContentView(message);
        setResult(RESULT_CANCELED);
    }
}
