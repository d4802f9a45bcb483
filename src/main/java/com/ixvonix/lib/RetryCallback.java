package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

/**
 * Receives a mapped server answer for a screen model and publishes it: a success carries the
 * value, an error its message. The owner is the model whose live data shows the answer (similar
 * pictures, theme). The crash reporter also uses one to read its settings JSON.
 */
public final class RetryCallback implements DataSubscriber, SingleResultObserver<Object> {
    /** How long fetched settings stay fresh when the JSON names no cache_duration (seconds). */
    public static final long DEFAULT_CACHE_DURATION_SECONDS = 3600;

    public final Object owner;
    public final int kind;

    public RetryCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
    }

    /** As a single's observer (a list screen's paged list handed over on the main thread). */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onSuccess(Object value) {
        MutableLiveData<ViewState> liveData = liveData();
        if (liveData != null) {
            liveData.postValue(new ViewState(ResultStatus.SUCCESS, value, null));
        }
    }

    @Override
    public void onError(Throwable error) {
        MutableLiveData<ViewState> liveData = liveData();
        if (liveData != null) {
            liveData.postValue(new ViewState(ResultStatus.ERROR, null, error.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }

    /** Settings from their JSON; they expire cache_duration seconds from now. */
    public Settings parseSettings(JSONObject json) {
        long cacheSeconds = json.optLong("cache_duration", DEFAULT_CACHE_DURATION_SECONDS);
        return new Settings(json, System.currentTimeMillis() + cacheSeconds * 1000L);
    }

    private MutableLiveData<ViewState> liveData() {
        if (owner instanceof SimilarViewModel) {
            return ((SimilarViewModel) owner).liveData;
        }
        if (owner instanceof ThemeViewModel) {
            return ((ThemeViewModel) owner).liveData;
        }
        return null;
    }
}
