package com.ixvonix.lib;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.banner.BannerInfoList;

import java.util.Collection;
import java.util.List;

public final class BannerListManager {
    public static final int DEFAULT_ID = 0;
    public BannerInfoList bannerInfo = new BannerInfoList(0);

    public final MutableLiveData bannerLiveData = new MutableLiveData<>();

    /**
     * Construction forces a refresh, so creating a manager starts a load.
     */
    public BannerListManager() {
        refreshBannerList(true);
    }

    public final void loadBanners(List list, ResultCallback callback, boolean fromDefaults) {
        BannerLoadCallable callable = new BannerLoadCallable(list, fromDefaults, this);
        DeferredTask task = new CallableTask(callable).runOn(BackgroundSchedulers.io);
        TaskScheduler mainScheduler = MainSchedulers.mainThread();
        try {
            task.subscribe(new ResultObserver(callback, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Other throwables are rethrown wrapped in a NullPointerException, the only type this
            // path lets out.
            throw ErrorUtils.wrapAsNullPointer(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    public final void refreshBannerList(boolean forceUpdate) {
        String msg = "refreshBannerList, forceUpdate: " + forceUpdate;
        if ((Boolean) LogConfig.debugEnabled.invoke()) {
            Log.d("LS", msg);
        }
        LoadState current = (LoadState) this.bannerLiveData.e();
        // A null state means nothing has loaded yet. A loaded state is kept unless the refresh is
        // forced.
        if (current != null && !forceUpdate && current.isLoaded()) {
            return;
        }
        ResultHandler handler = new ResultHandler(this, 21);
        List list = IndexLookup.EMPTY;
        // Without force, a cached non-empty list is reloaded directly: no LOADING state and no
        // remote request.
        if (!forceUpdate) {
            Collection banners = (Collection) this.bannerInfo.banners;
            if (banners != null && !banners.isEmpty()) {
                List first = this.bannerInfo.banners;
                loadBanners(first != null ? first : list, handler, false);
                return;
            }
        }
        // LOADING is posted only on the paths that load defaults or fetch.
        this.bannerLiveData.m(new LoadState(LoadStatus.LOADING, null, null));
        boolean flag = FeatureFlags.enabled;
        // When isAdsReady is set, only the defaults load and no remote request is made.
        if (PaintingApplication.isAdsReady) {
            loadBanners(list, handler, true);
            return;
        }
        // Shows the default list while the remote one is fetched.
        Collection banners = (Collection) this.bannerInfo.banners;
        if (banners == null || banners.isEmpty()) {
            loadBanners(list, handler, true);
        }
        ApiClient.INSTANCE.getService().getBannerData(DebugFlags.requestKey())
                .enqueue(new BannerResponseCallback(2, this, handler));
    }
}
