package com.ixvonix.lib

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.SimilarResource
import com.norsalix.art.request.ColorApi
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The tasks the lists share: briefs and loaded tasks kept in memory by id, change notices for the
 * lists, the My Works reload signal and the recommendations shown under My Works.
 */
class TaskRepository {

    /** Loads the recommendations of one My Works page (0 in progress, 1 achieved, 2 other). */
    class SimilarTaskLoader(private val type: Int) {
        val data = MutableLiveData<ViewState>()
        private var loading = false

        /** Requests the list unless a request is running or (without force) a list is already here. */
        fun load(force: Boolean) {
            if (loading || (!force && data.value?.status == ResultStatus.SUCCESS)) return
            loading = true
            data.postValue(ViewState(ResultStatus.LOADING, null, null))
            (RequestManager.colorApi.value as ColorApi).getSimilarTasks(type)
                .enqueue(object : Callback<ResultData<SimilarResource>> {
                    override fun onResponse(
                        call: Call<ResultData<SimilarResource>>,
                        response: Response<ResultData<SimilarResource>>
                    ) {
                        loading = false
                        val body = response.body()
                        if (body != null && body.errorCode == 0 && body.data != null) {
                            body.data.list?.forEach { putBrief(it) }
                            data.postValue(ViewState(ResultStatus.SUCCESS, body.data, null))
                        } else {
                            data.postValue(ViewState(ResultStatus.ERROR, null, body?.errorMsg ?: response.message()))
                        }
                    }

                    override fun onFailure(call: Call<ResultData<SimilarResource>>, t: Throwable) {
                        loading = false
                        data.postValue(ViewState(ResultStatus.ERROR, null, t.message))
                    }
                })
        }
    }

    /** Change notices under the name the ranking list calls. */
    object Shared {
        @JvmStatic
        fun notifyTaskChanged() = Companion.notifyTaskChanged()
    }

    companion object {
        /** Briefs seen in any list, by id, in the order first seen. */
        @JvmField
        val briefCache = LinkedHashMap<String, PaintingTaskBrief>()

        /** Tasks whose content has been loaded, by id. */
        @JvmField
        val taskCache = LinkedHashMap<String, PaintingTask>()

        /** One loader per My Works page type. */
        @JvmField
        val similarTaskLoaders: Map<Int, SimilarTaskLoader> = (0..2).associateWith { SimilarTaskLoader(it) }

        private val localTasksChanged = MutableLiveData<Long>()

        @JvmStatic
        fun putBrief(brief: PaintingTaskBrief) = synchronized(briefCache) {
            briefCache[brief.id] = brief
        }

        @JvmStatic
        fun findBriefById(id: String?): PaintingTaskBrief? = synchronized(briefCache) {
            if (id == null) null else briefCache[id]
        }

        /** Tells every list that a task changed, so it redraws its items. */
        @JvmStatic
        fun notifyTaskChanged() {
            TaskChangeViewModel.notifyChanged()
        }

        /** Makes the My Works pages read their tasks again. */
        @JvmStatic
        fun refreshLocalTasks() {
            localTasksChanged.postValue(System.currentTimeMillis())
        }

        /** Posts each time the My Works pages should read their tasks again. */
        @JvmStatic
        fun localTaskChanges(): LiveData<Long> = localTasksChanged

        /** The recommendations of one My Works page: loading, the list, or the error. */
        @JvmStatic
        fun getSimilarTasks(type: Int): LiveData<ViewState> =
            similarTaskLoaders[type]?.data ?: MutableLiveData()

        /** Records that an ad unlock was asked for on a page, for the analytics of the unlock funnel. */
        @JvmStatic
        fun recordAdUnlock(pageType: Int, taskId: String) {
            Analytics.logEventWithParams(Bundle().apply {
                putInt("page", pageType)
                putString("cardName", taskId)
            }, "MyWorks_Unlock_onClick")
        }

        /** The leaderboard the ranking tab shows now. */
        @JvmField
        var currentRankingKey: String = ""

        private val readRankingKeys = HashSet<String>()

        /** The ranking tab now shows leaderboard [key]; with [markRead] it also counts as read. */
        @JvmStatic
        fun updateRanking(key: String, markRead: Boolean) {
            currentRankingKey = key
            if (markRead) {
                synchronized(readRankingKeys) { readRankingKeys.add(key) }
            }
        }

        /** Whether leaderboard [key] was marked read. */
        @JvmStatic
        fun isRankingRead(key: String): Boolean = synchronized(readRankingKeys) { readRankingKeys.contains(key) }
    }
}
