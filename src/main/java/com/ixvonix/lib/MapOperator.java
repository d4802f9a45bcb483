package com.ixvonix.lib;

import androidx.paging.PagedList;

import java.util.concurrent.Callable;

/**
 * Off the main thread, takes the items a source's paged list has loaded so far as a plain list.
 */
public final class MapOperator implements Callable<Object> {
    public final int kind;
    public final PagedList<?> list;
    public final ListSource source;

    public MapOperator(int kind, PagedList<?> list, ListSource source) {
        this.kind = kind;
        this.list = list;
        this.source = source;
    }

    @Override
    public Object call() {
        return list.snapshot();
    }
}
