/*
 * Feeds a paged list with paint entries built from the daily badge API. loadInitial asks for page
 * 1 and loadAfter for the page held in params.key, both using requestedLoadSize as the page size.
 * Each request blocks, keeps only badges whose minimum open timestamp is not later than
 * ServerTime.now(), merges their paint lists and sorts them. Every failure path (an unsuccessful
 * response, a null body, null data or any exception) still delivers an empty list with a next key,
 * so paging goes on. loadBefore does nothing, so the list only grows forward.
 */
package com.ixvonix.lib;

import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.DailyBadgeInfo;
import com.norsalix.art.model.DailyBadgeList;
import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import retrofit2.Response;

public final class DailyBadgeDataSource extends PageKeyedDataSource {

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        // 容错
        List emptyPaints = CollectionsKt.emptyList();
        int requestedLoadSize = params.requestedLoadSize;

        DebugLogSwitch.debug("Xp", "loadInitial -> size: " + requestedLoadSize);

        try {
            CommonApi apiService = ApiServices.instance.commonApi();
            // execute() runs the request synchronously on the calling thread, and page 1 is fixed
            // here because this is the first load.
            Response response = apiService.getDailyBadgeList(1, requestedLoadSize, 2).execute();
            if (!response.isSuccessful()) {
                // 服务端错误
                DebugLogSwitch.warn("Xp", "DailyBadgeDataSource.onFailure " + response.message());
                // The previous key is null and the next key is 2, so even after a failure the next
                // loadAfter asks for page 2.
                callback.onResult(emptyPaints, null, 2);
                return;
            }
            ResultData rst = (ResultData) response.body();
            if (null == rst) {
                DebugLogSwitch.debug("Xp", "Null request response");
                callback.onResult(emptyPaints, null, 2);
                return;
            }

            DailyBadgeList data = (DailyBadgeList) rst.data;
            DebugLogSwitch.debug("Xp", "DailyBadgeDataSource.data: " + data);
            if (null == data) {
                callback.onResult(emptyPaints, null, 2);
                return;
            }

            ArrayList paints = new ArrayList<>();
            ArrayList<DailyBadgeInfo> badges = new ArrayList<>();
            for (Object item : (Iterable) data.getDailyBadgeList()) {
                // A badge is kept when its open stamp is equal to or earlier than server time; a
                // badge whose stamp is later is left out of this page.
                if (((DailyBadgeInfo) item).getMinOpenTimeStamp() <= ServerTime.now()) {
                    badges.add((DailyBadgeInfo) item);
                }
            }
            for (DailyBadgeInfo badge : badges) {
                // Paints from all kept badges are joined in the badge order the server returned,
                // before any sorting.
                paints.addAll((Collection) badge.getAllPaintList());
            }

            // Sorting is skipped for zero or one item; this load sorts with SortComparator(4),
            // while loadAfter uses SortComparator(3).
            if (paints.size() > 1) {
                CollectionsKt.sortWith(paints, new SortComparator(4));
            }
            callback.onResult(paints, null, 2);
        } catch (Exception e) {
            // 这次请求肯定是一个空集合了...
            callback.onResult(emptyPaints, null, 2);
        }
    }

    /**
     * Never calls its callback, so no page before the first is ever loaded.
     */
    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {}

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        // 容错
        List emptyPaints = CollectionsKt.emptyList();
        // key is the page number to fetch, and every result, success or failure, passes key + 1 as
        // the next key; for example, key 3 yields next key 4.
        Integer key = (Integer) params.key;
        int requestedLoadSize = params.requestedLoadSize;

        DebugLogSwitch.info("Xp", "loadAfter -> key: " + String.valueOf(key) + ", size: " + requestedLoadSize);

        try {
            CommonApi apiService = ApiServices.instance.commonApi();
            Response response = apiService.getDailyBadgeList(key, requestedLoadSize, 2).execute();
            if (!response.isSuccessful()) {
                // 服务端错误
                DebugLogSwitch.warn("Xp", "DailyBadgeDataSource.onFailure " + response.message());
                // Because the key still advances, a failed page is skipped rather than retried.
                callback.onResult(emptyPaints, key.intValue() + 1);
                return;
            }
            ResultData rst = (ResultData) response.body();
            if (null == rst) {
                DebugLogSwitch.debug("Xp", "Null request response");
                callback.onResult(emptyPaints, key.intValue() + 1);
                return;
            }

            DailyBadgeList data = (DailyBadgeList) rst.data;
            DebugLogSwitch.debug("Xp", "DailyBadgeDataSource.data: " + data);
            if (null == data) {
                callback.onResult(emptyPaints, key.intValue() + 1);
                return;
            }

            ArrayList paints = new ArrayList<>();
            ArrayList<DailyBadgeInfo> badges = new ArrayList<>();
            for (Object item : (Iterable) data.getDailyBadgeList()) {
                if (((DailyBadgeInfo) item).getMinOpenTimeStamp() <= ServerTime.now()) {
                    badges.add((DailyBadgeInfo) item);
                }
            }
            for (DailyBadgeInfo badge : badges) {
                paints.addAll((Collection) badge.getAllPaintList());
            }

            if (paints.size() > 1) {
                CollectionsKt.sortWith(paints, new SortComparator(3));
            }
            callback.onResult(paints, key.intValue() + 1);
        } catch (Exception e) {
            // 这次请求肯定是一个空集合了...
            callback.onResult(emptyPaints, key.intValue() + 1);
        }
    }
}
