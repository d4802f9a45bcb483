package com.ixvonix.lib;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** For requests sent without waiting on the answer (a news like): the reply and any failure are dropped. */
public final class IgnoringCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
