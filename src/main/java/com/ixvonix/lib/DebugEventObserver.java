/*
 * Handles each value emitted by the debug screen's badge event load. Values that are not a
 * ViewState, or that arrive once the activity is finishing, are dropped, so no toast or dialog
 * opens on a closing screen. Only ERROR, and SUCCESS carrying BadgeEventInfo data, lead to any
 * action.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.UITestActivity;
import com.norsalix.art.model.BadgeEventInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hears the debug screen's badge event load and, once loaded, shows the event's gift dialog for
 * it; a failed load shows its message.
 */
public final class DebugEventObserver implements Function1<Object, Unit> {
    private final UITestActivity activity;
    public final int kind;

    public DebugEventObserver(UITestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (!(value instanceof ViewState) || activity.isFinishing()) {
            return Unit.INSTANCE;
        }
        ViewState state = (ViewState) value;
        if (state.status == ResultStatus.ERROR) {
            ToastMaker.makeText(activity, "Load badge event failed: " + state.message, 1, 0).show();
        } else if (state.status == ResultStatus.SUCCESS && state.data instanceof BadgeEventInfo) {
            BadgeEventTestDialog dialog = new BadgeEventTestDialog();
            dialog.eventInfo = (BadgeEventInfo) state.data;
            // Back presses and outside taps cannot close the dialog; it has to be left through its
            // own controls.
            dialog.setCancelable(false);
            dialog.show(activity.getSupportFragmentManager(), "test_badge_event");
        }
        return Unit.INSTANCE;
    }
}
