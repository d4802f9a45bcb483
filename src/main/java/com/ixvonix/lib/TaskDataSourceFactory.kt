package com.ixvonix.lib

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.ColorApi
import com.norsalix.art.request.RequestManager

/**
 * Makes the page sources of one task list (PaintingTaskListViewModel): pages from 1 requested from
 * the server, each brief given the painting state the database holds and kept in
 * [TaskRepository.briefCache]. A forced refresh sets [LoadParams.refreshMode] to 1: the next source
 * then asks past the HTTP cache, once.
 */
class TaskDataSourceFactory(
    @JvmField val taskListKey: String,
    firstOption: Boolean,
    secondOption: Boolean,
    thirdOption: Boolean
) : DataSource.Factory<Int, PaintingTaskBrief>() {

    /** How the next source loads; the three options are the list's own, as the model passed them. */
    class LoadParams(
        @JvmField val firstOption: Boolean,
        @JvmField val secondOption: Boolean,
        @JvmField val thirdOption: Boolean
    ) {
        /** 0: pages may come from the HTTP cache; 1: the next load asks the server again. */
        @JvmField
        var refreshMode: Int = 0
    }

    @JvmField
    val loadParams = LoadParams(firstOption, secondOption, thirdOption)

    @Suppress("UNCHECKED_CAST")
    override fun create(): DataSource<Int, PaintingTaskBrief> {
        val noCache = loadParams.refreshMode == 1
        loadParams.refreshMode = 0
        // The badge quests' list pages the open daily badges' pictures.
        if (taskListKey == ActivityConstants.tag.key) return DailyBadgeDataSource() as DataSource<Int, PaintingTaskBrief>
        return PageSource(noCache)
    }

    private inner class PageSource(private val noCache: Boolean) : PageKeyedDataSource<Int, PaintingTaskBrief>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, PaintingTaskBrief>) {
            val page = fetch(1, params.requestedLoadSize)
            callback.onResult(page, null, if (page.isEmpty()) null else 2)
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PaintingTaskBrief>) {
            val page = fetch(params.key, params.requestedLoadSize)
            callback.onResult(page, if (page.isEmpty()) null else params.key + 1)
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PaintingTaskBrief>) {
            callback.onResult(emptyList(), null)
        }

        /** One page; a failed request ends the list there (the model's refresh asks again). */
        private fun fetch(page: Int, size: Int): List<PaintingTaskBrief> {
            val response = try {
                (RequestManager.colorApi.value as ColorApi)
                    .getTaskListPage(page, taskListKey, size, if (noCache) "no-cache" else null).execute()
            } catch (e: Exception) {
                LogUtils.debug("PaintingTaskListRes", "page $page of $taskListKey failed: $e")
                return emptyList()
            }
            val body = response.body()
            if (body == null || body.errorCode != 0) return emptyList()
            val dao = AppDatabaseHolder.INSTANCE.database.taskStateDao()
            return body.data?.list.orEmpty().onEach {
                val state = dao.findById(it.id)
                it.executeStatus = if (state == null) ExecuteStatus.None else ExecuteStatus.valueOf(state.status)
                TaskRepository.putBrief(it)
            }
        }
    }
}
