package com.ixvonix.lib;

import androidx.paging.PagedList;

import java.util.concurrent.Callable;

/**
 * Background step of a task list page load: hands the loaded paged list on to the list's
 * subscriber (kind 1 the painting task list, kind 2 a category list).
 */
public final class FlowableMerge2 implements Callable<Object> {
    private final PagedList<?> pagedList;
    private final int kind;

    public FlowableMerge2(PagedList<?> pagedList, int kind) {
        this.pagedList = pagedList;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return pagedList;
    }
}
