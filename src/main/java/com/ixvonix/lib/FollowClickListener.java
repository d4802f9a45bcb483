/*
 * Handles clicks by a kind fixed at construction. Only kind 19 is handled, and any other kind
 * throws IllegalStateException on click. Kind 19 expects target to be a SubscribeDesignerButton.
 * It removes the button's designer id from the prefSubscribeDesignerIdSet string set in the
 * misc_prefs preferences, then has the button refresh.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norsalix.art.view.SubscribeDesignerButton;

import java.util.HashSet;
import java.util.Set;

/**
 * Click listener whose kind picks the action. Kind 19: "following" on a SubscribeDesignerButton
 * drops the designer from the subscribed ones and shows "subscribe" again.
 */
public final class FollowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FollowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 19: {
                SubscribeDesignerButton button = (SubscribeDesignerButton) target;
                SharedPreferences prefs = button.getContext().getApplicationContext()
                        .getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
                // Edits a copy so the set read from the preferences is not changed in place.
                Set<String> ids = new HashSet<>(PrefsUtils.getStringSet(prefs, "prefSubscribeDesignerIdSet"));
                // Writes back only when the id was in the set; apply stores it asynchronously.
                if (ids.remove(button.designerId)) {
                    prefs.edit().putStringSet("prefSubscribeDesignerIdSet", ids).apply();
                }
                // Refreshes the button whether or not anything was removed.
                button.updateSubscribeState();
                return;
            }
            default:
                throw new IllegalStateException("FollowClickListener kind " + kind);
        }
    }
}
