package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievement ids in display order.
 */
public final class OrderList {
    public static final OrderList INSTANCE = new OrderList();
    public final List<Integer> ids = new ArrayList<>();

    /** Index of the id in the display order, or -1 when it is not listed. */
    public int indexOf(Integer id) {
        return ids.indexOf(id);
    }
}
