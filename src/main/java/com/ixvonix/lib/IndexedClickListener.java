package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.view.LibraryDoubleHintsView;

/**
 * Click listener whose kind picks the action. Kind 16: the cancel icon of a
 * LibraryDoubleHintsView slides the banner out and tells its listener.
import com.norsalix.art.view.EasterCheckInDayView;
 * Click listeners of several views, chosen by kind.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
import com.norsalix.art.activity.BasePromotionActivity;
 * Click listener chosen by kind.
    private final Object target;
    private final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 16: {
                LibraryDoubleHintsView hintsView = (LibraryDoubleHintsView) target;
                hintsView.hide();
                LibraryDoubleHintsListener listener = hintsView.getListener();
                if (listener != null) {
                    listener.onCancelClicked();
    public void onClick(View v) {
            case 12: {
                // A tap on an Easter check-in day goes to the calendar's listener, if any.
                EasterCheckInDayView dayView = (EasterCheckInDayView) target;
                EasterCheckInDayListener listener = dayView.getListener();
                    listener.onDayClick(dayView);
                }
                return;
            }
            default:
                throw new IllegalStateException("IndexedClickListener kind " + kind);
                throw new IllegalStateException("No click listener of kind " + kind);
            case 7:
                // Terms of service link of a store screen.
                BasePromotionActivity.PromotionIntents.startWebActivity((android.content.Context) target,
                        BasePromotionActivity.PromotionIntents.TERMS_URL);
                break;
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
