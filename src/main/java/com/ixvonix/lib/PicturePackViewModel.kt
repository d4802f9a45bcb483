/*
 * Loads one pack's task briefs from the color API and exposes the outcome as a ViewState through
 * LiveData. The first getPictureList call starts the single request. The LOADING state is set with
 * setValue, so that first call must come on the main thread. The network callbacks then post
 * SUCCESS or ERROR. An empty pack id skips the request and reports SUCCESS with an empty list.
 */
package com.ixvonix.lib

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.request.ColorApi
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The pictures of one pack (a task list key) that a store screen shows: LOADING, then SUCCESS with
 * the pack's task briefs, or ERROR with the message. [from] names the screen asking. The list is
 * requested once, when it is first read.
 */
class PicturePackViewModel(
    application: Application,
    private val packId: String,
    private val from: String
) : AndroidViewModel(application) {
    private val pictureList = MutableLiveData<ViewState>()
    /**
     * Set before load runs, so later reads of the list, even while it is still loading, do not
     * request again.
     */
    private var requested = false

    fun getPictureList(): LiveData<ViewState> {
        if (!requested) {
            requested = true
            load()
        }
        return pictureList
    }

    private fun load() {
        if (packId.isEmpty()) {
            pictureList.value = ViewState(ResultStatus.SUCCESS, emptyList<PaintingTaskBrief>(), null)
            return
        }
        pictureList.value = ViewState(ResultStatus.LOADING, null, null)
        (RequestManager.colorApi.value as ColorApi).getTaskList(packId)
            .enqueue(object : Callback<ResultData<PaintingTaskBriefList>> {
                override fun onResponse(
                    call: Call<ResultData<PaintingTaskBriefList>>,
                    response: Response<ResultData<PaintingTaskBriefList>>
                ) {
                    // A null body, data or list all count as no data; Retrofit gives a null body
                    // for an unsuccessful HTTP response, so that case lands here as well.
                    val list = response.body()?.data?.list
                    if (list == null) {
                        pictureList.postValue(ViewState(ResultStatus.ERROR, null, "pack $packId: no data"))
                    } else {
                        pictureList.postValue(ViewState(ResultStatus.SUCCESS, list, null))
                    }
                }

                // Network and conversion failures arrive here; the ERROR message is the
                // throwable's own, which may be null.
                override fun onFailure(call: Call<ResultData<PaintingTaskBriefList>>, t: Throwable) {
                    if (DebugLogSwitch.isLoggable.invoke()) {
                        Log.w("PicturePack", "load $packId for $from failed", t)
                    }
                    pictureList.postValue(ViewState(ResultStatus.ERROR, null, t.message))
                }
            })
    }
}
