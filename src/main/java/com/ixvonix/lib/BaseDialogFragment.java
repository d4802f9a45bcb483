package com.ixvonix.lib;

import androidx.fragment.app.DialogFragment;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Base of the app's full-screen event dialogs: no title bar, on the transparent theme, so the
 * dialog's own layout draws the whole screen.
 */
public class BaseDialogFragment extends DialogFragment {

    /** Puts the dialog on the app's dialog style; called from onCreate. */
    public final void initStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
    }

    /** The same style step, under the names some dialogs call it by. */
    public final void setupStyle() {
        initStyle();
    }

    public final void initDialogStyle() {
        initStyle();
    }

    public final void applyDialogStyle() {
        initStyle();
    }
}
