/*
 * Runs one of two click actions, picked by the kind given at construction. The target is cast to
 * the type that kind needs, so a target of the wrong type fails with ClassCastException on the
 * click, not when the listener is made. Kind 20 copies the stored designer id set, adds the
 * button's id, writes the set back and refreshes the button, then tells any listener.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norsalix.art.view.SubscribeDesignerButton;

import java.util.HashSet;
import java.util.Set;

/**
 * Click listener whose kind picks the action. Kind 7: the Christmas promotion's yearly plan card selects that plan.
 * Kind 20: "subscribe" on a SubscribeDesignerButton
 * records the designer among the subscribed ones, shows "following" and tells the listener.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to what the kind needs: a ChristmasPromotionActivity for kind 7, a
     * SubscribeDesignerButton for kind 20.
     */
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                ((com.norsalix.art.activity.ChristmasPromotionActivity) target).selectPlan(SubscriptionPlan.YEARLY);
                return;
            case 20: {
                SubscribeDesignerButton button = (SubscribeDesignerButton) target;
                if (button.designerId != null) {
                    SharedPreferences prefs = button.getContext().getApplicationContext()
                            .getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
                    // Copied into a new set so the add changes a private set; an id already
                    // present leaves it unchanged, and the write then stores the same ids.
                    Set<String> ids = new HashSet<>(PrefsUtils.getStringSet(prefs, "prefSubscribeDesignerIdSet"));
                    ids.add(button.designerId);
                    // apply writes in the background, so the click does not wait on disk.
                    prefs.edit().putStringSet("prefSubscribeDesignerIdSet", ids).apply();
                    button.updateSubscribeState();
                }
                // Reached even when designerId is null, so the listener hears every subscribe
                // click, recorded or not.
                SubscribeDesignerButton.Listener listener = button.getListener();
                if (listener != null) {
                    listener.onSubscribeClicked();
                }
                return;
            }
            default:
                // Any other kind fails only when the view is clicked, not when the listener is
                // made.
                throw new IllegalStateException("ViewClickListener kind " + kind);
        }
    }
}
