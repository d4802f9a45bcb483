/*
 * Runs as a Kotlin suspend lambda: invoke builds a fresh copy through create and calls
 * invokeSuspend at once. That method filters the config map that FirebaseDataStore holds for the
 * activity and hands the matches to the activity's adapter. It has no suspension point, so all the
 * work happens in that one call.
 */
package com.ixvonix.lib;

import com.common.firebase.remoteconfig.validation.activity.AdmConfigSearchActivity;
import com.common.firebase.remoteconfig.validation.model.FirebaseConfigItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Lists the received remote-config entries whose key contains the search screen's text (any case). */
public final class SearchConfigTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AdmConfigSearchActivity activity;

    public SearchConfigTask(AdmConfigSearchActivity activity, Continuation<? super SearchConfigTask> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SearchConfigTask(activity, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SearchConfigTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null search text becomes the empty string, which every key contains, so all entries
        // are listed; with trimming and lowercasing, " Ads " matches a key such as banner_ads.
        String query = activity.searchText == null ? "" : activity.searchText.trim().toLowerCase();
        List<FirebaseConfigItem> found = new ArrayList<>();
        // Copying into a TreeMap sorts the entries by key, so results appear in key order whatever
        // order the stored map keeps.
        for (Map.Entry<String, String> entry : new TreeMap<>(FirebaseDataStore.provider.getInstance(activity).dataMap).entrySet()) {
            if (entry.getKey().toLowerCase().contains(query)) {
                found.add(new FirebaseConfigItem(entry.getKey(), entry.getValue()));
            }
        }
        activity.adapter.setItems(found);
        return Unit.INSTANCE;
    }
}
