package com.ixvonix.lib;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Listener of the "logged in on another device" dialog, for the activity the dialog is shown
 * over.
 */
public final class LogInDialogListener {
    public final AppCompatActivity activity;

    public LogInDialogListener(AppCompatActivity activity) {
        this.activity = activity;
    }
}
