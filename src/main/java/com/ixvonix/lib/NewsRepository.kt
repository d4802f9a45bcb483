package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData

/** The news page's posts, by key, newest first. */
class NewsRepository {
    val newsList = MutableLiveData<List<String>>()
}
