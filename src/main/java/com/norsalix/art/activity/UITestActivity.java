/*
 * Builds the debug screen entirely in code: four single-line input fields, then numbered action
 * buttons, all in a ScrollView so the long column can scroll. Each button hands this activity and
 * its own index to a handler. That handler can read the public input fields when clicked. The skin
 * theme store is created only when first asked for.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.AppCompatEditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvonix.lib.DebugMenuClickListener;
import com.ixvonix.lib.LazyUtils;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.SkinThemeStore;
import com.ixvonix.lib.UiActionHandler;

/**
 * The UI test (debug) screen: fields for an event key per event kind and a theme id, and one
 * button per debug action (the 23 {@link DebugMenuClickListener} actions, then the 5
 * {@link UiActionHandler} actions), each run with this screen.
 */
public final class UITestActivity extends BaseActivity {
    /** Touched by the handlers before they act (the compiled companion access). */
    public static final int companionCode = 0;
    public static final int companionValue = 0;

    public final LazyValue<SkinThemeStore> skinThemeStore = LazyUtils.lazy(SkinThemeStore::new);

    /**
     * These are public so handlers given this activity can read what was typed; they are null
     * before onCreate.
     */
    public AppCompatEditText etCardEventKey;
    public AppCompatEditText etBadgeEventKey;
    public AppCompatEditText etPuzzleEventKey;
    public AppCompatEditText etThemeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        etCardEventKey = field("card event key");
        etBadgeEventKey = field("badge event key");
        etPuzzleEventKey = field("puzzle event key");
        etThemeId = field("theme id");
        column.addView(etCardEventKey);
        column.addView(etBadgeEventKey);
        column.addView(etPuzzleEventKey);
        column.addView(etThemeId);
        // i runs from 0 to 22 inclusive, giving 23 buttons, and each label's number is the index
        // its DebugMenuClickListener acts on.
        for (int i = 0; i <= 22; i++) {
            column.addView(button("Debug action " + i, new DebugMenuClickListener(this, i)));
        }
        // Indices 0 to 4 give the five UI actions, labelled to match their index.
        for (int i = 0; i <= 4; i++) {
            UiActionHandler handler = new UiActionHandler(this, i);
            // One handler is made per button and its invoke is the click listener, so every click
            // reruns that same handler with its index.
            column.addView(button("UI action " + i, handler::invoke));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    private AppCompatEditText field(String hint) {
        AppCompatEditText editText = new AppCompatEditText(this);
        editText.setHint(hint);
        // Keeps Enter from adding line breaks to a key or id.
        editText.setSingleLine(true);
        return editText;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        // Turns off the button theme's default capitalisation so labels show as written.
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        return button;
    }
}
