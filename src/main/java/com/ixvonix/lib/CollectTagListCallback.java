package com.ixvonix.lib;

import java.util.List;

/**
 * Told the collect and tag lists once they are read, or why reading them failed.
 */
public interface CollectTagListCallback {
    void onSuccess(List<?> list);

    void onLoadError(Throwable error);
}
