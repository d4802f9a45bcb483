package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemResponse;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one event by its key for the event screens: the state (LOADING, SUCCESS with the event's
 * progress info, or ERROR with the message) goes to {@link #state}. An event already known is
 * answered from its info unless a failed screen marked the source for reload.
 */
public abstract class EventSource {
    public final String key;
    public final MutableLiveData<Object> state = new MutableLiveData<>();
    public boolean needsReload;

    protected EventSource(String key) {
        this.key = key;
    }

    /** The event's progress info already kept in its map, or null. */
    protected abstract Object knownInfo();

    /** Makes (or updates) the event's progress info from the server's item and keeps it in its map. */
    protected abstract Object storeInfo(EventItem item);

    /** The event detail's resource of this name (a picture URL, colour or number), or null. */
    protected static String res(EventItem item, String name) {
        return item.getResource().get(name);
    }

    /** The event detail's number of this name, or 0 when absent or not a number. */
    protected static int resInt(EventItem item, String name) {
        try {
            return Integer.parseInt(String.valueOf(item.getResource().get(name)).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    public final LiveData<Object> load() {
        Object info = knownInfo();
        if (info != null && !needsReload) {
            state.setValue(new ViewState(ResultStatus.SUCCESS, info, null));
            return state;
        }
        needsReload = false;
        state.setValue(new ViewState(ResultStatus.LOADING, null, null));
        RequestManager.INSTANCE.getCommonApi().getEvent(key).enqueue(new Callback<ResultData<EventItemResponse>>() {
            @Override
            public void onResponse(Call<ResultData<EventItemResponse>> call, Response<ResultData<EventItemResponse>> response) {
                ResultData<EventItemResponse> body = response.body();
                EventItem item = body != null && body.data != null ? body.data.getEventItem() : null;
                if (item == null) {
                    state.postValue(new ViewState(ResultStatus.ERROR, null,
                            body != null ? body.errorMsg : "HTTP " + response.code()));
                    return;
                }
                state.postValue(new ViewState(ResultStatus.SUCCESS, storeInfo(item), null));
            }

            @Override
            public void onFailure(Call<ResultData<EventItemResponse>> call, Throwable t) {
                state.postValue(new ViewState(ResultStatus.ERROR, null, t.getMessage()));
            }
        });
        return state;
    }
}
