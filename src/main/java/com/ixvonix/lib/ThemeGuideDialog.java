/*
 * newInstance stores the theme name in the arguments. onCreateView reads it back to build a
 * vertical layout in code: a title, then a cancel button. That button's click goes to an
 * ActionClickListener of kind 23, given this dialog and the name.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Introduces a theme ({@code theme_name}); "cancel" closes it and reports the choice. */
public final class ThemeGuideDialog extends BaseDialogFragment {
    public static ThemeGuideDialog newInstance(String themeName) {
        ThemeGuideDialog dialog = new ThemeGuideDialog();
        // Arguments survive the system recreating the fragment, unlike a constructor field.
        Bundle args = new Bundle();
        args.putString("theme_name", themeName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments or no key, the name is null. The title then shows empty text, and the
        // listener still receives null.
        String themeName = getArguments() != null ? getArguments().getString("theme_name") : null;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(themeName == null ? "" : themeName);
        Button cancel = new Button(requireContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new ActionClickListener(23, this, themeName));
        root.addView(title);
        root.addView(cancel);
        return root;
    }
}
