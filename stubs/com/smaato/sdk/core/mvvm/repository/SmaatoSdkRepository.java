// Stand-in for Smaato's ad repository (com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository): delivers plainly.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SmaatoSdkRepository {
    public final List<Object> loaded = new ArrayList<>();
    public String lastAdSpaceId;

    /** Remembers the ad space requested and hands it to the consumer. */
    public static void h(SmaatoSdkRepository repository, String adSpaceId, Consumer consumer) {
        repository.lastAdSpaceId = adSpaceId;
        consumer.accept(adSpaceId);
    }

    /** Keeps the loaded ads. */
    public static void l(SmaatoSdkRepository repository, List ads) {
        repository.loaded.addAll(ads);
    }

    /** Hands the failure to the consumer. */
    public static void p(Consumer consumer, Throwable error) {
        consumer.accept(error);
    }

    /** Hands the loaded ads to the consumer. */
    public static void q(SmaatoSdkRepository repository, Consumer consumer) {
        consumer.accept(new ArrayList<>(repository.loaded));
    }
}
