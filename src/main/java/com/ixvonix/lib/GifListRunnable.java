package com.ixvonix.lib;

import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Background step of a gif list refresh (kind 22): keeps the received pictures on the resource,
 * highest priority first.
 */
public final class GifListRunnable implements Runnable {
    private final int kind;
    private final Object data;
    private final Object target;

    public GifListRunnable(int kind, Object data, Object target) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    @Override
    public void run() {
        List<GifInfo> list = new ArrayList<>(((GifInfoList) data).getGifInfoList());
        Collections.sort(list, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        ((GifListResource) target).gifInfoList = list;
    }
}
