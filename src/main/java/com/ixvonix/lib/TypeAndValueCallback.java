/*
 * Single-result observer that receives a two-element type-and-value array. When the type is "1",
 * it loads that task's data through a TaskViewModel and observes it on the activity, handing the
 * source on to TaskDataObserver. Subscription and errors are ignored.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

public final class TypeAndValueCallback implements SingleResultObserver {
    public final TaskFinishedWithRecommendListActivity activity;
    public final String source;

    public TypeAndValueCallback(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, String str) {
        this.activity = taskFinishedWithRecommendListActivity;
        this.source = str;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable handle) {
    }

    @Override
    public void onError(Throwable th) {
        KotlinIntrinsics.checkNotNullParameter(th, "e");
    }

    @Override
    public void onSuccess(Object obj) {
        // Index 0 is the type and index 1 is the value; any type other than "1" does nothing.
        String[] strArr = (String[]) obj;
        KotlinIntrinsics.checkNotNullParameter(strArr, "typeAndValue");
        if (KotlinIntrinsics.areEqual(strArr[0], "1")) {
            TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
            String value = strArr[1];
            // ViewModelProvider returns a TaskViewModel already held in the activity's store, so
            // the value given to the factory takes effect only when the model is first created.
            Application application = taskFinishedWithRecommendListActivity.getApplication();
            KotlinIntrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            ((MutableLiveData) ((TaskViewModel) new ViewModelProvider(taskFinishedWithRecommendListActivity.getViewModelStore(), new TaskViewModelFactory(application, value, 1)).get(TaskViewModel.class)).taskData.getValue()).observe(taskFinishedWithRecommendListActivity, new TaskDataObserver(value, taskFinishedWithRecommendListActivity, this.source));
        }
    }
}
