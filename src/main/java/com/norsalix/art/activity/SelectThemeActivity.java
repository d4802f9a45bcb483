package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ClickDispatcher;

/**
 * The theme module screen for the theme type in "extra_theme_type"; its close button logs the
 * close with that type and finishes.
 */
public final class SelectThemeActivity extends AppCompatActivity {
    /** The request code the theme list starts this screen with. */
    public static final int requestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        String themeType = getIntent().getStringExtra("extra_theme_type");
        ((TextView) findViewById(R.id.tv_title)).setText(themeType);
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(5, this, themeType));
    }
}
