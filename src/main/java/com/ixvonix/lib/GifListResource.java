package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.GifInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The animated pictures for the screens that show them: the list kept so far and the latest
 * request state.
 */
public final class GifListResource {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
    public volatile List<GifInfo> gifInfoList = new ArrayList<>();
}
