/*
 * Fetches the server's data once per view model and exposes the result as live view state. Reading
 * the lazy serverData builds a LiveData that already holds LOADING, queues a blocking request on a
 * single background thread and returns at once; that thread later posts SUCCESS or ERROR.
 * onCleared stops the thread.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ServerData;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Response;

/**
 * The server's data (today's date), fetched on a background thread the first time
 * {@link #serverData} is read: LOADING, then SUCCESS with the data or ERROR.
 */
public final class ServerDataViewModel extends AndroidViewModel {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Lazy<MutableLiveData<ViewState>> serverData = LazyKt.lazy(() -> {
        MutableLiveData<ViewState> data = new MutableLiveData<>(new ViewState(ResultStatus.LOADING, null, null));
        executor.execute(() -> {
            try {
                Response<ResultData<ServerData>> response = RequestManager.INSTANCE.getCommonApi().getServerData().execute();
                ResultData<ServerData> body = response.body();
                // Success needs all four: an HTTP 2xx, a parsed body, errorCode 0 and non-null
                // data; for example a 200 with errorCode 1 ends as ERROR carrying the HTTP
                // message.
                if (response.isSuccessful() && body != null && body.errorCode == 0 && body.data != null) {
                    data.postValue(new ViewState(ResultStatus.SUCCESS, body.data, null));
                } else {
                    data.postValue(new ViewState(ResultStatus.ERROR, null, response.message()));
                }
            } catch (Exception e) {
                // A thrown network or parse failure still ends in ERROR, with the exception's
                // message.
                data.postValue(new ViewState(ResultStatus.ERROR, null, e.getMessage()));
            }
        });
        return data;
    });

    public ServerDataViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        executor.shutdownNow();
    }
}
