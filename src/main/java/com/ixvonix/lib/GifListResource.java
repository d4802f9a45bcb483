package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.GifInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The animated pictures loaded so far, and their loaded state for the screens that observe it.
 */
public final class GifListResource {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
    public final List<GifInfo> gifInfoList = new ArrayList<>();
}
