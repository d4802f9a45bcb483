package com.ixvonix.lib;

import androidx.paging.PagedList;

import java.util.concurrent.Callable;

/**
 * Off the main thread, takes the items a paged list has loaded so far as a plain list.
 */
public final class ListMapper implements Callable<Object> {
    private final PagedList<?> list;
    private final int kind;

    public ListMapper(PagedList<?> list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return list.snapshot();
    }
}
