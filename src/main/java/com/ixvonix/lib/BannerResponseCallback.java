package com.ixvonix.lib;

import android.util.Log;

import com.norsalix.art.banner.BannerInfoList;
import com.norsalix.art.request.ResultData;

import io.reactivex.CompletableObserver;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a banner list request, one kind per use. Kind 2 (BannerListManager): a list the
 * server sent becomes the manager's banner info and is loaded; a failure or an empty answer leaves
 * the banners held and reports them through the handler.
 */
public final class BannerResponseCallback implements Callback<ResultData<BannerInfoList>> {
    private final int kind;
    private final BannerListManager manager;
    private final CompletableObserver handler;

    public BannerResponseCallback(int kind, BannerListManager manager, CompletableObserver handler) {
        this.kind = kind;
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<ResultData<BannerInfoList>> call, Response<ResultData<BannerInfoList>> response) {
        ResultData<BannerInfoList> body = response.body();
        BannerInfoList info = body != null && body.errorCode == 0 ? body.data : null;
        if (info == null || info.banners == null) {
            handler.onError(new IllegalStateException("banner list: " + response.message()));
            return;
        }
        manager.bannerInfo = info;
        manager.loadBanners(info.banners, handler, false);
    }

    @Override
    public void onFailure(Call<ResultData<BannerInfoList>> call, Throwable t) {
        if (DebugLogSwitch.enabled.invoke()) {
            Log.w("LS", "refreshBannerList.onFailure", t);
        }
        handler.onError(t);
    }
}
