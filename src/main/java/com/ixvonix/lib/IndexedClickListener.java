package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.view.EasterCheckInDayView;
import com.norsalix.art.view.LibraryDoubleHintsView;

/**
 * Click listener whose kind picks the action.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                // Terms of service link of a store screen.
                BasePromotionActivity.PromotionIntents.startWebActivity((android.content.Context) target,
                        BasePromotionActivity.PromotionIntents.TERMS_URL);
                return;
            case 12: {
                // A tap on an Easter check-in day goes to the calendar's listener, if any.
                EasterCheckInDayView dayView = (EasterCheckInDayView) target;
                EasterCheckInDayListener listener = dayView.getListener();
                if (listener != null) {
                    listener.onDayClick(dayView);
                }
                return;
            }
            case 16: {
                // The cancel icon of a LibraryDoubleHintsView slides the banner out and tells its listener.
                LibraryDoubleHintsView hintsView = (LibraryDoubleHintsView) target;
                hintsView.hide();
                LibraryDoubleHintsListener listener = hintsView.getListener();
                if (listener != null) {
                    listener.onCancelClicked();
                }
                return;
            }
            default:
                throw new IllegalStateException("IndexedClickListener kind " + kind);
        }
    }
}
