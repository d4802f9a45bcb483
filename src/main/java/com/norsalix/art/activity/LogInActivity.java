/*
 * Builds a message and a sign-in button in code. Tapping the button disables it and starts an
 * anonymous Firebase sign-in. When that succeeds, DataSyncManager reports back to this activity
 * through LoginResultCallback. onSuccess returns RESULT_OK and closes, while onFailed shows a
 * toast and re-enables the button so the user can retry.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.google.firebase.auth.FirebaseAuth;
import com.ixvonix.lib.DataSyncManager;
import com.ixvonix.lib.LoginResultCallback;
import com.ixvonix.lib.ToastUtils;

/**
 * Sign-in for cloud save (its caller waits under request 9002 or 114). The sign-in button signs in
 * through the account service, then DataSyncManager.loginAndLoad checks the account; the caller
 * hears RESULT_OK once that succeeded (and syncs, e.g. LoginCallback), RESULT_CANCELED otherwise.
 */
public final class LogInActivity extends BaseActivity implements LoginResultCallback {
    /**
     * Kept as a field so onFailed can enable it again after a failure.
     */
    public Button btnSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(R.string.log_in_tips_i7);
        btnSignIn = new Button(this);
        btnSignIn.setText(R.string.log_in_i7);
        btnSignIn.setOnClickListener(v -> {
            // Disabled before signing in, so a second tap can't start another sign-in while one is
            // running.
            btnSignIn.setEnabled(false);
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // The activity is passed both as the context and as the callback that receives
                    // onSuccess or onFailed.
                    DataSyncManager.loginAndLoad(this, this, true, false);
                } else {
                    // A failed sign-in goes through the same onFailed path as a failed account
                    // check.
                    onFailed(task.getException());
                }
            });
        });
        column.addView(message);
        column.addView(btnSignIn);
        setContentView(column);
        // Preset so that leaving the screen before onSuccess reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);
    }

    /**
     * Nothing happens here; the result changes only in onSuccess.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailed(Throwable error) {
        ToastUtils.makeText(this, getString(R.string.log_in_failed), Toast.LENGTH_LONG).show();
        btnSignIn.setEnabled(true);
    }
}
