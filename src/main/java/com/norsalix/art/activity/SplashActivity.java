package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher: opens the home screen, passing on what it was started with (push targets, deep links). */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goToNext();
    }

    /** Set once the app's init callback has arrived (see TaskRunnable's default case). */
    public boolean initCallbackReceived;

    /** A splash ad is offered only to players without a subscription, while this screen is up. */
    public boolean canShowAd() {
        return !com.ixvonix.lib.AppConfig.isSubscribed && !isFinishing();
    }

    /** Leaves the splash for the home screen, passing on what it was started with. */
    public void goToNext() {
        if (isFinishing()) {
            return;
        }
        Intent home = new Intent(this, PaintingTaskListActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            home.putExtras(extras);
        }
        home.setData(getIntent().getData());
        startActivity(home);
        finish();
    }
}
