/*
 * Applies kind 2 LiveData updates to the module event detail screen. A SUCCESS ViewState holding a
 * ModuleEvent fills the group list and shows it, while an ERROR state hides the loading view,
 * shows the empty view and stops the pull-to-refresh spinner.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.model.ModuleEvent;

/**
 * Module event screen updates, by kind: 2 the module's content (its groups fill the list; a
 * failed load shows the empty view).
 */
public final class ModuleStateObserver implements Observer<Object> {
    public final ModuleEventDetailActivity activity;
    public final int kind;

    public ModuleStateObserver(ModuleEventDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Other kinds, and values that are not ViewState, are ignored.
        if (kind != 2 || !(value instanceof ViewState)) {
            return;
        }
        ViewState state = (ViewState) value;
        // A SUCCESS state whose data is not a ModuleEvent, or any status other than SUCCESS and
        // ERROR, leaves the screen unchanged.
        if (state.status == ResultStatus.SUCCESS && state.data instanceof ModuleEvent) {
            activity.eventGroupListAdapter.setModuleEvent((ModuleEvent) state.data);
            activity.showTaskList(true);
        } else if (state.status == ResultStatus.ERROR) {
            activity.loadingView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.swipeLayout.setRefreshing(false);
        }
    }
}
