package com.ixvonix.lib;

import com.norsalix.art.model.SearchResult;
import com.norsalix.art.model.ServerData;
import com.norsalix.art.model.SimilarResource;

import java.util.concurrent.Callable;

/**
 * Turns a server response into what its observer takes, off the main thread. The kind picks the
 * response: 14 a search result (for the search view model), 15 the server data (for the server
 * data holder), 17 a list of similar pictures (for the similar view model).
 */
public final class Mapper implements Callable<Object> {
    private final int kind;
    private final Object first;
    private final Object second;

    public Mapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 14:
                // The search result goes on as it is, keywords included.
                return (SearchResult) second;
            case 15:
                return new ViewState(ResultStatus.SUCCESS, (ServerData) second, null);
            default:
                return new ViewState(ResultStatus.SUCCESS, (SimilarResource) first, null);
        }
    }
}
