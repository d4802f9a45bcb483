package com.ixvonix.lib;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** A screen whose context feeds a LazyFlagHolder (SwitchTask kind 7). */
public class ContextSourceActivity extends AppCompatActivity {
    /** The activity is its own context. */
    public Context requireContext() {
        return this;
    }
}
