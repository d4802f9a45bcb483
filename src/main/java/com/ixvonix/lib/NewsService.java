package com.ixvonix.lib;

import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.RequestManager;

/** The news page's requests (such as a post's like), made on the main host's API. */
public final class NewsService {
    public final CommonApi api = RequestManager.INSTANCE.getCommonApi();
}
