package com.norsalix.art.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The feedback screen; its title is built in English (SwitchTask kind 11). */
public class FeedbackActivity extends AppCompatActivity {
}
