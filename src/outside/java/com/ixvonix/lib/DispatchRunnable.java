/*
 * Packs one deferred call into a Runnable: kind picks which method to call, and target, arg1 and
 * arg2 are cast to that method's parameter types when run executes. Construction only stores the
 * four values, and nothing is called until run. The objects must match the types the chosen kind
 * expects, or run throws ClassCastException.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsSession;

import com.applovin.sdk.AppLovinPostbackListener;
import com.inmobi.commons.core.configs.AdConfig;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.smaato.sdk.video.ad.VideoAdResponseParser;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.zmaticoo.sdk.base.network.AdResponse;
import com.zmaticoo.sdk.flow.model.ComponentError;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Kinds 0 to 28 have their own cases; every other value falls to the default branch.
     */
    public final int kind;
    /**
     * Usually the receiver or first argument of the call; in kinds 6, 24 and 28 the object of the
     * called method's own class arrives as arg1, while target is passed first as a different type.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * kind comes last; target, arg1 and arg2 must be given in the order the chosen case casts
     * them.
     */
    public DispatchRunnable(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        // Each case casts and calls once and then breaks, so one run performs a single call.
        switch (kind) {
            case 0:
                VideoAdResponseParser.a((VideoAdResponseParser)target, (ByteArrayInputStream)arg1, (ArrayBlockingQueue)arg2);
                break;
            case 1:
                // Kinds 1 and 2 send the same format-and-evaluation pair to event dispatchers from
                // two separate player packages, so Format and DecoderReuseEvaluation must come
                // from the same package as the dispatcher.
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher)target, (Format)arg1, (DecoderReuseEvaluation)arg2);
                break;
            case 2:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.i(
                        (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher)target,
                        (com.google.android.exoplayer2.Format)arg1,
                        (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation)arg2);
                break;
            case 3:
                // Kinds 3 and 4 share the web client target but take different arguments: kind 3
                // expects a WebView then a String, kind 4 a Handler then a WebView.
                VungleWebClient.d((VungleWebClient)target, (WebView)arg1, (String)arg2);
                break;
            case 4:
                VungleWebClient.c((VungleWebClient)target, (Handler)arg1, (WebView)arg2);
                break;
            case 5:
                com.unity3d.services.core.webview.WebView.b(
                        (com.unity3d.services.core.webview.WebView)target,
                        (String)arg1, (ValueCallback)arg2);
                break;
            case 6:
                com.inmobi.media.Z1.a((com.inmobi.media.T1)target,
                        (com.inmobi.media.Z1)arg1, (Handler)arg2);
                break;
            case 7:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a)target,
                        (String)arg1, (String)arg2);
                break;
            case 8:
                com.applovin.impl.a1.c((com.applovin.impl.a1)target, (com.applovin.impl.sdk.ad.b)arg1,
                        (CustomTabsSession)arg2);
                break;
            case 9:
                com.applovin.impl.a1.a((com.applovin.impl.a1)target, (List)arg1,
                        (CustomTabsSession)arg2);
                break;
            case 10:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b)target,
                        (com.applovin.impl.sdk.network.d)arg1, (AppLovinPostbackListener)arg2);
                break;
            // Kind 11 calls an instance method rather than a static one and passes the fixed value
            // 10 between the two arguments.
            case 11:
                ((com.zmaticoo.sdk.base.common.campaign.db.b)target).a((String)arg1, 10,
                        (com.zmaticoo.sdk.base.common.campaign.db.a)arg2);
                break;
            // Kind 12 calls another instance method on the same target type as kind 11, with an
            // AdResponse where kind 11 has the string.
            case 12:
                ((com.zmaticoo.sdk.base.common.campaign.db.b)target).b((AdResponse)arg1,
                        (com.zmaticoo.sdk.base.common.campaign.db.a)arg2);
                break;
            case 13:
                com.applovin.impl.sdk.c.a((com.applovin.impl.sdk.c)target, (com.applovin.impl.sdk.ad.b)arg1,
                        (com.applovin.impl.sdk.c.b)arg2);
                break;
            case 14:
                com.ironsource.c7.b((com.ironsource.c7)target, (com.ironsource.zj)arg1,
                        (com.ironsource.dh)arg2);
                break;
            case 15:
                // Kind 15 has no receiver object; all three values are arguments to a static
                // method.
                com.ironsource.ck.d((InitRequest)target, (Context)arg1, (InitListener)arg2);
                break;
            case 16:
                com.ironsource.d5.b(
                        (com.ironsource.d5)target, (ImpressionDataListener)arg1,
                        (ImpressionData)arg2);
                break;
            case 17:
                com.applovin.impl.d5.e(
                        (com.applovin.impl.d5)target, (com.applovin.impl.r4)arg1,
                        (com.applovin.impl.q4.a)arg2);
                break;
            case 18:
                com.applovin.impl.g4.a((com.applovin.impl.g4)target, (Executor)arg1,
                        (com.applovin.impl.g4.b)arg2);
                break;
            case 19:
                com.ironsource.go.Q((com.ironsource.go)target, (AdapterNativeAdData)arg1,
                        (AdapterNativeAdViewBinder)arg2);
                break;
            case 20:
                // Kinds 20 and 21 pass a Runnable as arg2; when it runs, if at all, depends on the
                // called method.
                com.applovin.impl.mediation.h.q((com.applovin.impl.mediation.h)target, (com.applovin.impl.q2)arg1,
                        (Runnable)arg2);
                break;
            case 21:
                com.applovin.impl.mediation.h.r((com.applovin.impl.mediation.h)target, (String)arg1,
                        (Runnable)arg2);
                break;
            case 22:
                ((com.zmaticoo.sdk.video.guava.h2)target).b((com.zmaticoo.sdk.video.exo.m0)arg1,
                        (com.zmaticoo.sdk.video.guava.n6)arg2);
                break;
            case 23:
                // Kinds 23 and 24 address the same class: 23 passes it as target with an error and
                // ad info, 24 passes it as arg1 after an Activity.
                com.ironsource.hm.r((com.ironsource.hm)target,
                        (LevelPlayAdError)arg1, (LevelPlayAdInfo)arg2);
                break;
            case 24:
                com.ironsource.hm.b((Activity)target, (com.ironsource.hm)arg1,
                        (String)arg2);
                break;
            case 25:
                ((com.zmaticoo.sdk.flow.i)target).a((String)arg1,
                        (ComponentError)arg2);
                break;
            case 26:
                com.inmobi.media.i2.a(
                        (com.inmobi.media.i2)target, (ViewGroup)arg1, (com.inmobi.media.yd) arg2);
                break;
            case 27:
                com.inmobi.media.ia.a(
                        (com.inmobi.media.ia)target, (com.inmobi.media.h6)arg1, (JSONObject)arg2);
                break;
            case 28:
                com.inmobi.media.jd.a((AdConfig.WebAssetCacheConfig)target, (com.inmobi.media.jd)arg1, (Context)arg2);
                break;
            // Any kind without its own case, negative values included, ends here and attempts this
            // cast and call rather than doing nothing.
            default:
                ((com.zmaticoo.sdk.video.guava.k9)target).a((com.zmaticoo.sdk.video.guava.l9)arg1, (Exception)arg2);
                break;
        }
    }
}
