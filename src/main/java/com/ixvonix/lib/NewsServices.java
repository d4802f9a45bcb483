package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The news page's services, each made on first use. */
public final class NewsServices {
    public static final NewsServicesCompanion instance = new NewsServicesCompanion();
    public static final Lazy<NewsService> newsService = LazyKt.lazy(NewsService::new);

    private NewsServices() {
    }
}
