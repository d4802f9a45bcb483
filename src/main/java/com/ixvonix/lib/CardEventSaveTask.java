package com.ixvonix.lib;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps the card event the server sent (on a background coroutine) and publishes it to its
 * source: SUCCESS with the event's progress info, or ERROR when the answer holds no event.
 */
public final class CardEventSaveTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final EventItemResponse response;
    private final CardEventSource source;
    private final CoroutineScope scope;

    public CardEventSaveTask(EventItemResponse response, CardEventSource source, CoroutineScope scope, Continuation<?> continuation) {
        this.response = response;
        this.source = source;
        this.scope = scope;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        EventItem item = response.getEventItem();
        if (item == null) {
            source.state.postValue(new ViewState(ResultStatus.ERROR, null, "data is null"));
        } else {
            source.state.postValue(new ViewState(ResultStatus.SUCCESS, source.storeInfo(item), null));
        }
        return Unit.INSTANCE;
    }
}
