/*
 * Runnable that carries one target object and one long value and, when run, passes the value to a
 * call chosen by kind. Kinds 0 to 5 each have a case, and any other kind uses the default. The
 * target must have the type that the chosen kind casts it to.
 */
package com.ixvonix.lib;

import com.vungle.ads.internal.presenter.MRAIDPresenter;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;

public final class LongArgRunnable implements Runnable {
    public final Object target;
    public final long value;
    public final int kind;

    public LongArgRunnable(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.target, this.value);
                return;
            case 1:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.a((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target, this.value);
                return;
            case 2:
                com.google.android.material.datepicker.g formatter = (com.google.android.material.datepicker.g) this.target;
                // The date from value has its ordinary spaces replaced by char 160, a non-breaking
                // space, so it is not split across lines; it is then inserted into a format string
                // and passed to setError.
                formatter.b.setError(String.format(formatter.f, new Object[]{CommonUtils.formatDate(this.value).replace(' ', (char) 160)}));
                formatter.a();
                return;
            case 3:
                MRAIDPresenter.b((MRAIDPresenter) this.target, this.value);
                return;
            case 4:
                PreloadMediaSource.e((PreloadMediaSource) this.target, this.value);
                return;
            case 5:
                ((com.zmaticoo.sdk.video.guava.h2) this.target).a(this.value);
                return;
            default:
                com.ironsource.hm.t((com.ironsource.hm) this.target, this.value);
                return;
        }
    }
}
