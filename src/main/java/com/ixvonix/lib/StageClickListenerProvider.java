package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.view.JourneyStageInfo;
import com.norsalix.art.view.JourneyStageItemView;
import com.norsalix.art.view.JourneyStageView;

import kotlin.jvm.functions.Function0;

/**
 * Makes the one click listener of a journey view's stage items: tapping a stage selects it,
 * reported to the view's listener, unless the stage has not started yet.
 */
public final class StageClickListenerProvider implements Function0<View.OnClickListener> {
    private final JourneyStageView view;

    public StageClickListenerProvider(JourneyStageView view) {
        this.view = view;
    }

    @Override
    public View.OnClickListener invoke() {
        return clicked -> {
            if (!(clicked instanceof JourneyStageItemView)) {
                return;
            }
            JourneyStageInfo info = ((JourneyStageItemView) clicked).getJourneyStageInfo();
            JourneyStageView.StageSelectListener listener = view.getListener();
            if (info != null && listener != null && !info.locked.getValue()) {
                listener.onStageSelected(info);
            }
        };
    }
}
