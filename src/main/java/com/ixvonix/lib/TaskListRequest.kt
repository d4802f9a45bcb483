package com.ixvonix.lib

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.request.ColorApi
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Requests one task list (a category) whole from the server. The callback hears the tasks on the
 * main thread (posted there, as a host may answer on the network thread), or the error when the
 * request failed or the server refused it.
 */
object TaskListRequest {
    @JvmStatic
    fun load(context: Context, key: String, callback: CollectDataLoader.LoadCallback<SyncResult>) {
        val mainThread = Handler(Looper.getMainLooper())
        (RequestManager.colorApi.value as ColorApi).getTaskList(key)
            .enqueue(object : Callback<ResultData<PaintingTaskBriefList>> {
                override fun onResponse(
                    call: Call<ResultData<PaintingTaskBriefList>>,
                    response: Response<ResultData<PaintingTaskBriefList>>
                ) {
                    val body = response.body()
                    mainThread.post {
                        if (body != null && body.errorCode == 0) {
                            callback.onSuccess(SyncResult(taskList = body.data?.list.orEmpty()))
                        } else {
                            callback.onError(RuntimeException(body?.errorMsg ?: response.message()))
                        }
                    }
                }

                override fun onFailure(call: Call<ResultData<PaintingTaskBriefList>>, t: Throwable) {
                    mainThread.post { callback.onError(t) }
                }
            })
    }
}
