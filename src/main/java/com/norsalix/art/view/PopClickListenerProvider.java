package com.norsalix.art.view;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Makes the one click listener of a journey view's stage pops: tapping a pop selects its stage,
 * reported to the view's listener, unless the stage has not started yet.
 */
public final class PopClickListenerProvider implements Function0<View.OnClickListener> {
    private final JourneyStageView view;
    private final Context context;

    public PopClickListenerProvider(JourneyStageView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public View.OnClickListener invoke() {
        return clicked -> {
            if (!(clicked instanceof JourneyStageItemPopView)) {
                return;
            }
            JourneyStageInfo info = ((JourneyStageItemPopView) clicked).getJourneyStageInfo();
            JourneyStageView.StageSelectListener listener = view.getListener();
            if (info != null && listener != null && !info.locked.getValue()) {
                listener.onStageSelected(info);
            }
        };
    }
}
