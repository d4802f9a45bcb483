package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The module event detail screen's model: the module's content (a {@link ViewState} of its
 * {@link ModuleEvent}, whose groups hold the tasks), loaded by refresh.
 */
public final class EventTaskModel extends AndroidViewModel {
    public final String moduleKey;
    public final Lazy<MutableLiveData<Object>> taskListLiveData = LazyKt.lazy(MutableLiveData::new);
    /** The task last started from this module (opened or refreshed after painting). */
    public String startedTaskId;

    public EventTaskModel(Application application, String moduleKey) {
        super(application);
        this.moduleKey = moduleKey;
    }

    /** Loads the module's content again. */
    public void refresh() {
        MutableLiveData<Object> state = taskListLiveData.getValue();
        state.setValue(new ViewState(ResultStatus.LOADING, null, null));
        RequestManager.INSTANCE.getCommonApi().getModuleEvent(moduleKey).enqueue(new Callback<ResultData<ModuleEvent>>() {
            @Override
            public void onResponse(Call<ResultData<ModuleEvent>> call, Response<ResultData<ModuleEvent>> response) {
                ResultData<ModuleEvent> body = response.body();
                if (body == null || body.data == null) {
                    state.postValue(new ViewState(ResultStatus.ERROR, null,
                            body != null ? body.errorMsg : "HTTP " + response.code()));
                    return;
                }
                state.postValue(new ViewState(ResultStatus.SUCCESS, body.data, null));
            }

            @Override
            public void onFailure(Call<ResultData<ModuleEvent>> call, Throwable t) {
                state.postValue(new ViewState(ResultStatus.ERROR, null, t.getMessage()));
            }
        });
    }

    /** The task taskId starts (or restarts after painting): its progress is read again with the module. */
    public static void startTask(EventTaskModel model, String taskId) {
        model.startedTaskId = taskId;
        model.refresh();
    }
}
