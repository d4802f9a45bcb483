/*
 * Handles the search key on the search screen's keyboard: it hides the keyboard, runs the
 * activity's search with the typed text and reports a Search_Action_onClick event.
 */
package com.ixvonix.lib;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.norsalix.art.activity.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 3 is the search IME action
        if (actionId == 3) {
            SearchActivity activity = this.activity;
            AppCompatEditText etSearchView = activity.etSearchView;
            if (etSearchView != null) {
                KeyboardUtils.hideKeyboard(activity, etSearchView);
                // A null textView becomes the four-character query "null" through String.valueOf.
                String query = String.valueOf(textView != null ? textView.getText() : null);
                this.activity.search(query);
                EventReporter.reportEventName("Search_Action_onClick");
                return true;
            }
            // Reached only when etSearchView is null; the throw null that follows ends the method
            // even if throwUninitialized returns.
            KotlinChecks.throwUninitialized("etSearchView");
            throw null;
        }
        // Other actions return false, so the widget's default handling still runs.
        return false;
    }
}
