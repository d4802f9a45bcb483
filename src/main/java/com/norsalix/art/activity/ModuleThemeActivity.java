package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdControllerFactory;

/**
 * A module's theme list ({@code extra_module_key}, {@code extra_module_type},
 * {@code extra_module_title}); opening a theme may first show the interstitial of
 * {@link #adController}.
 */
public final class ModuleThemeActivity extends BaseActivity {
    public final AdController adController = AdControllerFactory.controller.getValue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String text = getIntent().getStringExtra("extra_module_title");
        title.setText(text == null ? "" : text);
        setContentView(title);
        adController.load(this, null);
    }
}
