package com.ixvonix.lib;

/** Where the news page's likes are kept. */
public interface NewsLikeStore {
}
