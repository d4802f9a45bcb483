package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answers of HEAD requests made without following redirects, picked by kind. Kind 28 resolves a
 * deep link's target_url: a redirect hands its Location on, any other answer the URL itself; the
 * handler runs on the main thread. A failed request hands nothing on.
 */
public final class RedirectCheckCallback implements Callback {
    public final int kind;
    public final String url;
    public final Function1<String, Unit> onTarget;

    public RedirectCheckCallback(int kind, String url, Function1<String, Unit> onTarget) {
        this.kind = kind;
        this.url = url;
        this.onTarget = onTarget;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w("RedirectCheckCallback", "HEAD " + url + " failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 28: {
                String target = url;
                try {
                    if (response.isRedirect()) {
                        String location = response.header("Location");
                        if (location != null && !location.isEmpty()) {
                            // A relative Location is taken against the requested URL.
                            okhttp3.HttpUrl absolute = response.request().url().resolve(location);
                            target = absolute != null ? absolute.toString() : location;
                        }
                    }
                } finally {
                    response.close();
                }
                String resolved = target;
                new Handler(Looper.getMainLooper()).post(() -> onTarget.invoke(resolved));
                return;
            }
            default:
                response.close();
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
