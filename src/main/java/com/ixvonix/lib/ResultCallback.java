/*
 * Result callback that hides a loading view on one of two screens, picked by type. Type 0 targets
 * the task detail dialog, and any other value targets the finished-task activity.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.TaskDetailDialog;

public final class ResultCallback implements ResultListener {
	public final int type;
	public final Object target;

	public ResultCallback(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onResult(Object result) {
		int i = type;
		Throwable error = (Throwable) result;
		switch (i) {
			case 0:
				View loadingView = ((TaskDetailDialog) target).lottiePreviewAnimation;
				if (loadingView == null) {
					// An unset preview view is an error here, whereas the activity path below
					// simply skips a missing view.
					KotlinChecks.throwUninitialized("lottiePreviewAnimation");
					throw null;
				}
				loadingView.setVisibility(8);
				return;
			default:
				View view = ((TaskFinishedWithRecommendListActivity) target).loadingView;
				if (view != null) {
					view.setVisibility(8);
					return;
				}
				return;
		}
	}
}
