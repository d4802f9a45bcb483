package com.ixvonix.lib;

import android.widget.EditText;

/**
 * The title row of a library module: the title being shown and what a tap opens; the dispatcher
 * holds the screen (primary) and its module page (secondary).
 */
public final class TitleBinding {
    public final TaskDispatcher dispatcher;
    public final EditText titleInput;

    public TitleBinding(TaskDispatcher dispatcher, EditText titleInput) {
        this.dispatcher = dispatcher;
        this.titleInput = titleInput;
    }
}
