/*
 * Keeps the banner list in LiveData as a ViewState and reloads it from cached banners, from
 * defaults or from the remote banner API. refreshBannerList picks the source and gives one
 * MultiCallback to loadBanners. loadBanners runs a BannerLoadCallable on the io scheduler and
 * reports completion on the main thread, and the remote request reports through the same callback.
 * Construction starts a forced refresh at once.
 */
package com.ixvonix.lib;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.banner.BannerInfoList;
import com.norsalix.art.request.RequestManager;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BannerListManager {
    public static final int DEFAULT_ID = 0;
    public BannerInfoList bannerInfo = new BannerInfoList(0);

    public final MutableLiveData bannerLiveData = new MutableLiveData<>();

    public BannerListManager() {
        refreshBannerList(true);
    }

    public final void loadBanners(List list, CompletableObserver callback, boolean fromDefaults) {
        BannerLoadCallable callable = new BannerLoadCallable(list, fromDefaults, this);
        // The observer is called on the main thread, so the callback may update views.
        Completable task = Completable.fromCallable(callable).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        try {
            task.observeOn(mainScheduler).subscribe(callback);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorWrapper.wrap(e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    public final void refreshBannerList(boolean forceUpdate) {
        String msg = "refreshBannerList, forceUpdate: " + forceUpdate;
        if ((Boolean) DebugLogSwitch.enabled.invoke()) {
            Log.d("LS", msg);
        }
        ViewState current = (ViewState) this.bannerLiveData.getValue();
        // Only an existing success state stops an unforced refresh; forced calls always go on.
        if (current != null && !forceUpdate && current.isSuccess()) {
            return;
        }
        MultiCallback handler = new MultiCallback(this, 21);
        List list = CollectionsKt.emptyList();
        // An unforced refresh with cached banners reloads them without posting LOADING or calling
        // the API.
        if (!forceUpdate) {
            Collection banners = (Collection) this.bannerInfo.banners;
            if (banners != null && !banners.isEmpty()) {
                List first = this.bannerInfo.banners;
                loadBanners(first != null ? first : list, handler, false);
                return;
            }
        }
        // postValue applies the state later on the main thread, so getValue may still return the
        // old one right after this call.
        this.bannerLiveData.postValue(new ViewState(ResultStatus.LOADING, null, null));
        boolean flag = FeatureFlags.enabled;
        // With ads ready, only the defaults load and no remote request is made.
        if (PaintingApplication.isAdsReady) {
            loadBanners(list, handler, true);
            return;
        }
        // Shows the default list while the remote one is fetched.
        Collection banners = (Collection) this.bannerInfo.banners;
        if (banners == null || banners.isEmpty()) {
            loadBanners(list, handler, true);
        }
        RequestManager.INSTANCE.getCommonApi().getBannerData(DebugFlags.requestKey())
                .enqueue(new BannerResponseCallback(2, this, handler));
    }
}
