package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvonix.lib.AnalyticsHolder;

/**
 * The developer screen's switches, read across the app: test ads and SDK logging
 * (isDebugEnabled), verbose event logging (debugLogEnabled), automatic painting
 * (autoPaintDebug) and sending each event to the report server (AnalyticsHolder.isEventReportEnabled).
 * All are off unless a developer turns them on here; they last until the process ends.
 */
public class DeveloperActivity extends AppCompatActivity {
    public static boolean isDebugEnabled;
    public static boolean debugLogEnabled;
    public static boolean autoPaintDebug;

    public CheckBox cbDebug;
    public CheckBox cbDebugLog;
    public CheckBox cbAutoPaint;
    public CheckBox cbEventReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        cbDebug = addSwitch(column, "Test ads and SDK logs", isDebugEnabled, (b, on) -> isDebugEnabled = on);
        cbDebugLog = addSwitch(column, "Log every event", debugLogEnabled, (b, on) -> debugLogEnabled = on);
        cbAutoPaint = addSwitch(column, "Auto paint", autoPaintDebug, (b, on) -> autoPaintDebug = on);
        cbEventReport = addSwitch(column, "Send events to the report server", AnalyticsHolder.isEventReportEnabled,
                (b, on) -> AnalyticsHolder.isEventReportEnabled = on);
        setContentView(column);
    }

    private CheckBox addSwitch(LinearLayout column, String text, boolean on, CompoundButton.OnCheckedChangeListener listener) {
        CheckBox box = new CheckBox(this);
        box.setText(text);
        box.setChecked(on);
        box.setOnCheckedChangeListener(listener);
        column.addView(box);
        return box;
    }
}
