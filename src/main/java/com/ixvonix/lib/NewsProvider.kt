package com.ixvonix.lib

/** The news page's data source: the news repository's list. */
class NewsProvider {
    val repository: NewsRepository = QuestRepository.newsRepository
}
