package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the server's settings data stands for the screens that show it: the latest request state (the data or the
 * error).
 */
public final class ServerDataRepository {
    public final MutableLiveData<Object> serverData = new MutableLiveData<>();
}
