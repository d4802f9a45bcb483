/*
 * Only the final text of each edit is forwarded. The before and during callbacks do nothing.
 * afterTextChanged passes the callback the field's text as a String.
 */
package com.ixvonix.lib;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Passes the new text on after each change of a text field. */
public final class TextChangeWatcher implements TextWatcher {
    public final Function1<String, Unit> onChanged;

    public TextChangeWatcher(Function1<String, Unit> onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString() takes a copy of the text, so the callback never holds the live Editable.
        onChanged.invoke(s.toString());
    }
}
