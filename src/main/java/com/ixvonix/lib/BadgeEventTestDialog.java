package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norsalix.art.model.BadgeEventInfo;

/**
 * The badge event's gift dialog: "go" reports the guide as followed and takes the player to the
 * event. {@link #dialogState} is the guide it belongs to.
 */
public final class BadgeEventTestDialog extends BaseDialogFragment {
    public DialogState dialogState;
    public BadgeEventInfo eventInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button go = new Button(requireContext());
        go.setText("Go");
        if (eventInfo != null) {
            go.setOnClickListener(new ClickHandler(this, eventInfo, eventInfo.getId(), 0));
        }
        return go;
    }
}
