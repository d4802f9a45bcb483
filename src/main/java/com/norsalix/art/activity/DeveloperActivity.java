package com.norsalix.art.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The developer screen's switches, read across the app: test ads and SDK logging
 * (isDebugEnabled), verbose event logging (debugLogEnabled) and automatic painting
 * (autoPaintDebug). All are off unless a developer turns them on.
 */
public class DeveloperActivity extends AppCompatActivity {
    public static boolean isDebugEnabled;
    public static boolean debugLogEnabled;
    public static boolean autoPaintDebug;
}
